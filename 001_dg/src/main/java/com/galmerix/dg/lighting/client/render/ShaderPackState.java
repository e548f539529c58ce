/*
 * Isolates this mod's drawing from a loaded OptiFine shader pack by reaching into
 * net.optifine.shaders.Shaders through reflection. The reflective handles are resolved once when
 * the class initializes; if that class is absent they stay null and every entry point acts as
 * though no pack is loaded. begin returns null when no pack is loaded; otherwise it records the
 * active program, draw buffers and several static fields, then clears isRenderingWorld, selects
 * ProgramNone through useProgram and points drawing at a single buffer. close writes the recorded
 * values back.
 */
package com.galmerix.dg.lighting.client.render;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;

import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

final class ShaderPackState implements AutoCloseable {
    /**
     * Reflective handles to the Shaders class's static members; every read and write passes null
     * as the target.
     */
    private static final class Bridge {
        final Field loaded;
        final Field world;
        final Field shadow;
        final Field active;
        final Field none;
        final Field buffersCache;
        final Field depthTextures;
        final Field depthCount;
        final Field[] fields;
        final Method use;

        Bridge(Class<?> type) throws ReflectiveOperationException {
            loaded = type.getField("shaderPackLoaded");
            world = type.getField("isRenderingWorld");
            shadow = type.getField("isShadowPass");
            active = type.getField("activeProgram");
            none = type.getField("ProgramNone");
            // Looked up with the declared type of activeProgram, so it accepts the values read
            // from activeProgram and ProgramNone.
            use = type.getMethod("useProgram", active.getType());
            buffersCache = type.getDeclaredField("activeDrawBuffers");
            buffersCache.setAccessible(true);
            depthTextures = type.getDeclaredField("dfbDepthTextures");
            depthTextures.setAccessible(true);
            depthCount = type.getDeclaredField("usedDepthBuffers");
            depthCount.setAccessible(true);
            // isRenderingWorld appears here as well as in world, so close restores the value the
            // constructor sets to false.
            String[] names = {
                    "isRenderingWorld",
                    "lightmapEnabled",
                    "fogEnabled",
                    "fogMode",
                    "atlasSizeX",
                    "atlasSizeY"
            };
            fields = new Field[names.length];
            for (int i = 0; i < names.length; i++) {
                fields[i] = type.getDeclaredField(names[i]);
                fields[i].setAccessible(true);
            }
        }

        static Bridge find() {
            try {
                // Loading with initialize false finds the class without running its static
                // initializer.
                return new Bridge(Class.forName(
                        "net.optifine.shaders.Shaders",
                        false,
                        ShaderPackState.class.getClassLoader()
                ));
            } catch (ClassNotFoundException ignored) {
                // An absent class means no shader support and yields null; any other lookup
                // failure escapes the BRIDGE initializer as an ExceptionInInitializerError on
                // first use of this class.
                return null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unsupported OptiFine shader interface", e);
            }
        }
    }

    private static final Bridge BRIDGE = Bridge.find();

    static boolean isShadowPass() {
        try {
            return BRIDGE != null && BRIDGE.loaded.getBoolean(null)
                    && BRIDGE.shadow.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inspect OptiFine shadow pass", e);
        }
    }

    static ShaderPackState begin() {
        try {
            return BRIDGE != null && BRIDGE.loaded.getBoolean(null)
                    ? new ShaderPackState(BRIDGE)
                    : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot isolate DG lighting from OptiFine shaders", e);
        }
    }

    private final Bridge bridge;
    private final Object program;
    private final int glProgram;
    private final Object[] values;
    private final IntBuffer drawBuffers;
    private final Object drawBuffersCache;

    int opaqueDepthTexture() {
        try {
            IntBuffer textures = (IntBuffer) bridge.depthTextures.get(null);
            // Returns the second depth texture only when more than one depth buffer is in use; a
            // count of 1 gives 0, which GL reserves for no texture.
            return bridge.depthCount.getInt(null) > 1 ? textures.get(1) : 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read OptiFine opaque scene depth", e);
        }
    }

    private ShaderPackState(Bridge bridge) throws ReflectiveOperationException {
        this.bridge = bridge;
        program = bridge.active.get(null);
        drawBuffersCache = bridge.buffersCache.get(null);
        glProgram = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
        values = new Object[bridge.fields.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = bridge.fields[i].get(null);
        }
        // Sized by GL_MAX_DRAW_BUFFERS and filled slot by slot, then flipped so glDrawBuffers in
        // close receives every slot.
        drawBuffers = BufferUtils.createIntBuffer(GL11.glGetInteger(GL20.GL_MAX_DRAW_BUFFERS));
        for (int i = 0; i < drawBuffers.capacity(); i++) {
            drawBuffers.put(GL11.glGetInteger(GL20.GL_DRAW_BUFFER0 + i));
        }
        drawBuffers.flip();
        // Every final field is set before this point, so close can put the captured state back if
        // switching the pack out fails, before the error is rethrown.
        try {
            bridge.world.setBoolean(null, false);
            bridge.use.invoke(null, bridge.none.get(null));
            GL11.glDrawBuffer(OpenGlHelper.field_153200_g);
        } catch (ReflectiveOperationException | RuntimeException e) {
            close();
            throw e;
        }
    }

    @Override
    public void close() {
        try {
            for (int i = 0; i < values.length; i++) {
                bridge.fields[i].set(null, values[i]);
            }
            GL20.glUseProgram(glProgram);
            bridge.use.invoke(null, program);
            bridge.buffersCache.set(null, drawBuffersCache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot restore OptiFine shader state", e);
        } finally {
            // This is in finally so the draw buffers go back even when a reflective restore
            // throws.
            GL20.glDrawBuffers(drawBuffers);
        }
    }
}
