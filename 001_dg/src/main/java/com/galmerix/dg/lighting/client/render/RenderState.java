/*
 * Saves a wide slice of GL state when constructed and puts it back in close, so code run between
 * the two can change matrices, texture bindings, enable flags, blend, depth and alpha settings and
 * the bound program. Most values are read by field initializers; the constructor then reads
 * colour, colour mask and per-unit texture data and pushes both GL attribute stacks. close writes
 * each saved value back, pops the stacks and then passes the saved client texture unit and array
 * buffer back through OpenGlHelper. Query buffers come from a small per-thread pool and return to
 * it on close.
 */
package com.galmerix.dg.lighting.client.render;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;

final class RenderState implements AutoCloseable {
    /**
     * Direct buffers that the GL matrix, colour and mask queries write into, grouped so one pooled
     * object serves a whole RenderState.
     */
    private static final class Buffers {
        final FloatBuffer color = BufferUtils.createFloatBuffer(16);
        /**
         * Only the first four bytes are read back in close, one per colour channel.
         */
        final ByteBuffer colorMask = BufferUtils.createByteBuffer(16);
        final FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
        final FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        /**
         * Six entries, one per texture unit the constructor walks, matching the textures array.
         */
        final FloatBuffer[] textureMatrices = new FloatBuffer[6];

        Buffers() {
            for (int i = 0; i < textureMatrices.length; i++) {
                textureMatrices[i] = BufferUtils.createFloatBuffer(16);
            }
        }
    }

    /**
     * Idle Buffers sets per thread; close returns a set here and acquire takes the most recently
     * returned one before allocating a new one.
     */
    private static final ThreadLocal<ArrayDeque<Buffers>> FREE =
            ThreadLocal.withInitial(ArrayDeque::new);

    private static Buffers acquire() {
        Buffers buffers = FREE.get().pollFirst();
        return buffers == null ? new Buffers() : buffers;
    }

    /**
     * Must stay above the initializers that read buffers.color and the other buffers, since field
     * initializers run in declaration order and those would otherwise see null.
     */
    private final Buffers buffers = acquire();
    /**
     * Set by the first close so a second call returns at once and the attribute stacks are popped
     * only once.
     */
    private boolean closed;
    private final int program = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
    private final int arrayBuffer = GL11.glGetInteger(GL15.GL_ARRAY_BUFFER_BINDING);
    private final int activeTexture = GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE);
    private final int clientTexture = GL11.glGetInteger(GL13.GL_CLIENT_ACTIVE_TEXTURE);
    private final int matrixMode = GL11.glGetInteger(GL11.GL_MATRIX_MODE);
    private final int[] textures = new int[6];
    private final boolean[] textureEnabled = new boolean[6];
    /**
     * Caps which units get their enable flag and texture matrix saved; units at or past it keep
     * only their binding, e.g. with four fixed units, units 4 and 5 restore just the bound
     * texture.
     */
    private final int fixedTextureUnits = GL11.glGetInteger(GL13.GL_MAX_TEXTURE_UNITS);
    private final boolean lighting = GL11.glIsEnabled(GL11.GL_LIGHTING);
    private final boolean light0 = GL11.glIsEnabled(GL11.GL_LIGHT0);
    private final boolean light1 = GL11.glIsEnabled(GL11.GL_LIGHT1);
    private final boolean colorMaterial = GL11.glIsEnabled(GL11.GL_COLOR_MATERIAL);
    private final boolean blend = GL11.glIsEnabled(GL11.GL_BLEND);
    private final boolean alpha = GL11.glIsEnabled(GL11.GL_ALPHA_TEST);
    private final boolean depth = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);
    private final boolean fog = GL11.glIsEnabled(GL11.GL_FOG);
    private final boolean cull = GL11.glIsEnabled(GL11.GL_CULL_FACE);
    private final boolean normalize = GL11.glIsEnabled(GL11.GL_NORMALIZE);
    private final boolean rescale = GL11.glIsEnabled(GL12.GL_RESCALE_NORMAL);
    private final boolean polygonOffset = GL11.glIsEnabled(GL11.GL_POLYGON_OFFSET_FILL);
    private final float offsetFactor = GL11.glGetFloat(GL11.GL_POLYGON_OFFSET_FACTOR);
    private final float offsetUnits = GL11.glGetFloat(GL11.GL_POLYGON_OFFSET_UNITS);
    private final int alphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
    private final float alphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
    /**
     * Copied from OpenGlHelper's Java-side fields rather than queried from GL.
     */
    private final float brightnessX = OpenGlHelper.lastBrightnessX;
    private final float brightnessY = OpenGlHelper.lastBrightnessY;
    private final boolean depthMask = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
    private final int depthFunc = GL11.glGetInteger(GL11.GL_DEPTH_FUNC);
    private final int sourceRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
    private final int destRgb = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
    private final int sourceAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
    private final int destAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
    private final int shade = GL11.glGetInteger(GL11.GL_SHADE_MODEL);
    private final FloatBuffer color = buffers.color;
    private final ByteBuffer colorMask = buffers.colorMask;
    private final FloatBuffer modelview = buffers.modelview;
    private final FloatBuffer projection = buffers.projection;
    private final FloatBuffer[] textureMatrices = buffers.textureMatrices;

    /**
     * Field initializers have already run, so every glGet above happens before the attribute
     * stacks are pushed here.
     */
    RenderState() {
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, color);
        GL11.glGetBoolean(GL11.GL_COLOR_WRITEMASK, colorMask);
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushClientAttrib(GL11.GL_CLIENT_PIXEL_STORE_BIT | GL11.GL_CLIENT_VERTEX_ARRAY_BIT);
        // Each pass hands GL_TEXTURE0 + i to GlStateManager before reading that unit's 2D binding
        // and, below fixedTextureUnits, its enable flag and texture matrix.
        for (int i = 0; i < textures.length; i++) {
            GlStateManager.func_179138_g(GL13.GL_TEXTURE0 + i);
            textures[i] = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
            if (i < fixedTextureUnits) {
                textureEnabled[i] = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
                GL11.glGetFloat(GL11.GL_TEXTURE_MATRIX, textureMatrices[i]);
            }
        }
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        // The loop ended on the last unit, so the unit saved in activeTexture is passed back.
        GlStateManager.func_179138_g(activeTexture);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;

        // Matrices go back first: each glLoadMatrix writes whichever matrix mode is current, so
        // GL_MODELVIEW, GL_PROJECTION or GL_TEXTURE is handed over just before the matching load.
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GL11.glLoadMatrix(modelview);
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GL11.glLoadMatrix(projection);
        for (int i = 0; i < textures.length; i++) {
            GlStateManager.func_179138_g(GL13.GL_TEXTURE0 + i);
            GlStateManager.func_179144_i(textures[i]);
            if (i < fixedTextureUnits) {
                GlStateManager.func_179128_n(GL11.GL_TEXTURE);
                GL11.glLoadMatrix(textureMatrices[i]);
                if (textureEnabled[i]) {
                    GlStateManager.func_179098_w();
                } else {
                    GlStateManager.func_179090_x();
                }
            }
        }
        // The saved matrix mode and active unit return only after every load, since the loads and
        // the unit loop both change them.
        GlStateManager.func_179128_n(matrixMode);
        GlStateManager.func_179138_g(activeTexture);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, brightnessX, brightnessY);
        // Each saved flag is applied in both directions, so a capability switched on or off since
        // construction ends as it was saved.
        if (lighting) {
            GlStateManager.func_179145_e();
        } else {
            GlStateManager.func_179140_f();
        }
        if (light0) {
            GlStateManager.func_179085_a(0);
        } else {
            GlStateManager.func_179122_b(0);
        }
        if (light1) {
            GlStateManager.func_179085_a(1);
        } else {
            GlStateManager.func_179122_b(1);
        }
        if (colorMaterial) {
            GlStateManager.func_179142_g();
        } else {
            GlStateManager.func_179119_h();
        }
        if (blend) {
            GlStateManager.func_179147_l();
        } else {
            GlStateManager.func_179084_k();
        }
        if (alpha) {
            GlStateManager.func_179141_d();
        } else {
            GlStateManager.func_179118_c();
        }
        if (depth) {
            GlStateManager.func_179126_j();
        } else {
            GlStateManager.func_179097_i();
        }
        if (fog) {
            GlStateManager.func_179127_m();
        } else {
            GlStateManager.func_179106_n();
        }
        if (cull) {
            GlStateManager.func_179089_o();
        } else {
            GlStateManager.func_179129_p();
        }
        if (normalize) {
            GlStateManager.func_179108_z();
        } else {
            GlStateManager.func_179133_A();
        }
        if (rescale) {
            GlStateManager.func_179091_B();
        } else {
            GlStateManager.func_179101_C();
        }
        if (polygonOffset) {
            GlStateManager.func_179088_q();
        } else {
            GlStateManager.func_179113_r();
        }
        GlStateManager.func_179136_a(offsetFactor, offsetUnits);
        GlStateManager.func_179092_a(alphaFunc, alphaRef);
        // GL stored each mask channel as a byte, so any nonzero byte counts as true.
        GlStateManager.func_179135_a(
                colorMask.get(0) != 0,
                colorMask.get(1) != 0,
                colorMask.get(2) != 0,
                colorMask.get(3) != 0
        );
        GlStateManager.func_179132_a(depthMask);
        GlStateManager.func_179143_c(depthFunc);
        GlStateManager.func_179120_a(sourceRgb, destRgb, sourceAlpha, destAlpha);
        GlStateManager.func_179103_j(shade);
        GlStateManager.func_179131_c(
                color.get(0),
                color.get(1),
                color.get(2),
                color.get(3)
        );
        GL20.glUseProgram(program);
        // These pops match the pushes in the constructor one for one, so instances nested on one
        // thread must close in the reverse order of construction.
        GL11.glPopClientAttrib();
        GL11.glPopAttrib();
        OpenGlHelper.func_77472_b(clientTexture);
        OpenGlHelper.func_176072_g(OpenGlHelper.field_176089_P, arrayBuffer);
        // At most 16 idle sets stay pooled per thread; beyond that the set is left to the garbage
        // collector.
        if (FREE.get().size() < 16) {
            FREE.get().addFirst(buffers);
        }
    }
}
