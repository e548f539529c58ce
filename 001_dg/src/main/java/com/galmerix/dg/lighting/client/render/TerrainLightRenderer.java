/*
 * Adds spot-light illumination to already drawn terrain by drawing the solid and cutout block
 * layers a second time through a lighting shader, using additive blending. Each frame, render()
 * computes the interpolated view origin and the inverse view matrix, then packs per-light data
 * into the shared `values` buffers through upload(). Any shadow map that changed is written into a
 * 16-bit RGBA atlas. The same buffers, the atlas and the scene depth are passed to the
 * translucent, entity and volumetric renderers in a fixed order. Each of those renderers is
 * disabled after its first failure until close() resets it.
 */
package com.galmerix.dg.lighting.client.render;

import com.galmerix.dg.lighting.api.SpotLight;
import com.galmerix.dg.lighting.client.OcclusionTriangle;
import com.galmerix.dg.lighting.client.ShadowMap;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.vector.Matrix4f;

/** Renders all visible lights into terrain in one shader pass. */
public final class TerrainLightRenderer implements AutoCloseable {
    /**
     * Hard cap on lights per frame; the `values` buffers and the `uploaded` cache are sized from
     * it, so a list longer than this overflows them.
     */
    public static final int MAX_LIGHTS = 40;
    /**
     * Shadow atlas size in texels: 200 wide and 375 high for 40 lights.
     */
    private static final int ATLAS_WIDTH = MAX_LIGHTS * 5;
    private static final int ATLAS_HEIGHT = 75 * 5;
    private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
    /**
     * 16 ints rather than 4, because LWJGL's glGetInteger checks that the buffer has room for 16
     * values even though GL_VIEWPORT writes 4.
     */
    private final IntBuffer sceneViewport = BufferUtils.createIntBuffer(16);
    // Allocated once for the fixed-size shader contract instead of per frame.
    private final FloatBuffer[] values = new FloatBuffer[10];
    /**
     * 625 shadow samples times 4 RGBA shorts gives 2500 values per texture plane.
     */
    private static final int PLANE_VALUES = 2500;
    /**
     * Three planes of RGBA samples, written by uploadShadow() and then sent to the atlas one plane
     * at a time.
     */
    private final ShortBuffer depth = BufferUtils.createShortBuffer(PLANE_VALUES * 3);
    // Unchanged shadow maps need no texture upload.
    private final ShadowMap[] uploaded = new ShadowMap[MAX_LIGHTS];
    private ShaderProgram shader;
    private int shadowTexture;

    /**
     * Uniform locations looked up in initialize(); they stay valid only while `shader` is
     * non-null.
     */
    private int inverseView;
    private int lightCount;
    private int alphaCutoff;
    /**
     * Depth copy texture used when a shader pack supplies no opaque depth. A value of 0 means it
     * has not been created yet; width and height 0 force the first copy to allocate storage.
     */
    private int sceneDepthTexture;
    private int sceneWidth;
    private int sceneHeight;
    private int sceneDepthMode;
    private int sceneViewportLocation;
    /**
     * Array-uniform base locations, in the same order as `values[0..7]`.
     */
    private final int[] locations = new int[8];
    private final VolumetricLightRenderer volume = new VolumetricLightRenderer();
    // A failed beam/model draw is isolated to its subsystem without throwing every frame.
    private boolean volumeFailed;
    private final EntityLightRenderer entities = new EntityLightRenderer();
    private boolean entitiesFailed;
    private final TranslucentLightRenderer translucent = new TranslucentLightRenderer();
    private boolean translucentFailed;
    private final TileShadowAtlas tileShadows = new TileShadowAtlas();

    /**
     * Delegates name-tag handling to the entity renderer, which owns the replay logic.
     */
    public void suppressReplayName(RenderLivingEvent.Specials.Pre<?> event) {
        entities.suppressReplayName(event);
    }

    public TerrainLightRenderer() {
        // Direct buffers are created once, sized for MAX_LIGHTS four-component entries each.
        for (int i = 0; i < values.length; i++) values[i] = BufferUtils.createFloatBuffer(MAX_LIGHTS * 4);
    }

    // Keeps GL state and shader-pass resources nested and restored on every path.
    @SuppressWarnings("resource")
    public void render(Minecraft minecraft, float partialTicks, List<SpotLight> lights, Map<ResourceLocation, ShadowMap> shadows) throws IOException {
        // Nothing is lit when there are no lights, or while a shader pack renders its shadow pass.
        if (lights.isEmpty() || ShaderPackState.isShadowPass()) return;
        if (!GLContext.getCapabilities().OpenGL20) throw new IllegalStateException("DG lighting requires OpenGL 2.0");
        // Resources close in reverse order, so the shader-pack state ends before the saved GL
        // state is restored, including after an exception.
        try (RenderState ignored = new RenderState(); ShaderPackState shaders = ShaderPackState.begin()) {
            // Runs before initialize() and upload(), so values[9] is ready by the time
            // tileShadows.uniforms() reads it.
            tileShadows.prepare(minecraft, partialTicks, lights, shadows, values[9]);
            // Lazy setup; close() sets `shader` to null, so the next frame rebuilds everything.
            if (shader == null) initialize(minecraft);
            Entity view = minecraft.func_175606_aa();
            // Interpolates the view entity between previous and current tick, e.g. prev x 10, x
            // 12, partialTicks 0.25 gives 10.5.
            Vec3d origin = new Vec3d(view.field_70142_S + (view.field_70165_t - view.field_70142_S) * partialTicks, view.field_70137_T + (view.field_70163_u - view.field_70137_T) * partialTicks,
                    view.field_70136_U + (view.field_70161_v - view.field_70136_U) * partialTicks);
            matrix.clear();
            GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
            Matrix4f viewMatrix = new Matrix4f();
            viewMatrix.load(matrix);
            // A singular modelview has no inverse, so the pass is skipped for this frame.
            Matrix4f inverse = Matrix4f.invert(viewMatrix, null);
            if (inverse == null) return;
            matrix.clear();
            inverse.store(matrix);
            matrix.flip();
            shader.bind();
            GL20.glUniformMatrix4(inverseView, false, matrix);
            Vec3d eyes = view.func_174824_e(partialTicks);
            // The inverse's translation row is the camera offset, which is added to the entity
            // origin to give the camera's world position.
            Vec3d camera = origin.func_72441_c(inverse.m30, inverse.m31, inverse.m32);
            // Set only in first-person view (setting 0) with the camera within 0.25 of the eyes
            // (0.0625 is the squared distance). upload() then flags a light at that spot as
            // camera-held.
            Vec3d cameraLightPosition = minecraft.field_71474_y.field_74320_O == 0 && camera.func_72436_e(eyes) <= 0.0625 ? eyes : null;
            upload(lights, shadows, origin, cameraLightPosition);
            // Zero means the pack supplies no opaque depth texture, or no shader pack is active.
            int opaqueDepth = shaders == null ? 0 : shaders.opaqueDepthTexture();
            // Prepared before the terrain draw so it sees the same uniform data. A failure only
            // disables translucent lighting.
            if (!translucentFailed) try {
                translucent.prepare(minecraft, partialTicks, lights.size(), values, shadowTexture, viewMatrix, shaders != null, opaqueDepth, tileShadows);
            } catch (IOException | RuntimeException | LinkageError failure) { failTranslucent(failure); }
            // Tells the shader whether to test against the scene depth on unit 3 instead of
            // relying on the GL depth test.
            GL20.glUniform1f(sceneDepthMode, shaders == null ? 0F : 1F);
            if (shaders != null) {
                // Without a pack depth texture, the current depth buffer is copied. Otherwise only
                // the viewport is sent and the pack's texture is bound to unit 3.
                if (opaqueDepth == 0) copySceneDepth();
                else { sceneViewport.clear(); GL11.glGetInteger(GL11.GL_VIEWPORT, sceneViewport); GL20.glUniform4f(sceneViewportLocation, sceneViewport.get(0), sceneViewport.get(1), sceneViewport.get(2), sceneViewport.get(3));
                    GlStateManager.func_179138_g(GL13.GL_TEXTURE3); GlStateManager.func_179144_i(opaqueDepth); }
            }
            // Unit layout matches the sampler bindings set in initialize(): terrain on 0, shadow
            // atlas on 2, scene depth on 3.
            GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
            GlStateManager.func_179144_i(shadowTexture);
            GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
            minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
            GlStateManager.func_179147_l();
            // Colour is added on top. Without shaders it is weighted by one minus the destination
            // colour, so bright pixels gain less. Alpha factors ZERO and ONE keep the destination
            // alpha unchanged.
            GlStateManager.func_179120_a(shaders == null ? GL11.GL_ONE_MINUS_DST_COLOR : GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ONE);
            GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
            GlStateManager.func_179118_c();
            GlStateManager.func_179106_n();
            GlStateManager.func_179126_j();
            // GL_EQUAL with depth writes off lights only the fragments the first pass already left
            // in front.
            GlStateManager.func_179143_c(GL11.GL_EQUAL);
            // With a shader pack, the depth comparison moves into the shader, using the scene
            // depth texture.
            if (shaders != null) GlStateManager.func_179097_i();
            GlStateManager.func_179132_a(false);
            GlStateManager.func_179103_j(GL11.GL_SMOOTH);
            // -1 discards nothing for solid blocks; 0.5 applies the cutout threshold to the two
            // cutout layers.
            GL20.glUniform1f(alphaCutoff, -1.0F);
            minecraft.field_71438_f.func_174977_a(BlockRenderLayer.SOLID, partialTicks, 0, view);
            GL20.glUniform1f(alphaCutoff, 0.5F);
            minecraft.field_71438_f.func_174977_a(BlockRenderLayer.CUTOUT_MIPPED, partialTicks, 0, view);
            ITextureObject terrainTexture = minecraft.func_110434_K().func_110581_b(TextureMap.field_110575_b);
            // The CUTOUT layer is drawn with mipmapping off; the finally block restores the
            // previous texture filtering even if drawing throws.
            terrainTexture.func_174936_b(false, false);
            try { minecraft.field_71438_f.func_174977_a(BlockRenderLayer.CUTOUT, partialTicks, 0, view); }
            finally { terrainTexture.func_174935_a(); }
            // Runs after the terrain draw; an error disables model lighting until close() resets
            // the flag.
            if (!entitiesFailed) {
                try { entities.render(minecraft, partialTicks, lights, values, shadowTexture, origin, viewMatrix,
                        shaders != null, opaqueDepth, tileShadows); }
                catch (IOException | RuntimeException | LinkageError failure) {
                    entitiesFailed = true; entities.close();
                    LogManager.getLogger("DarknessGroundsLighting").error("DG model lighting failed; terrain and visible beam remain active. Reload resources (F3+T) to retry.", failure);
                }
            }
            // Composites the translucent result after entities, reusing the state set up by
            // prepare().
            if (!translucentFailed) try { translucent.composite(); }
            catch (RuntimeException | LinkageError failure) { failTranslucent(failure); }
            // The visible beam draws last, over terrain, models and water.
            if (!volumeFailed) try { volume.render(minecraft, lights, values, shadowTexture, origin, viewMatrix, opaqueDepth, tileShadows); }
            catch (IOException | RuntimeException | LinkageError failure) {
                volumeFailed = true; volume.close();
                LogManager.getLogger("DarknessGroundsLighting").error("DG visible beam failed; terrain lighting remains active. Reload resources (F3+T) to retry.", failure);
            }
        }
    }

    /**
     * Closes the translucent renderer and skips it on later frames; the flag clears only in
     * close().
     */
    private void failTranslucent(Throwable failure) {
        translucentFailed = true; translucent.close();
        LogManager.getLogger("DarknessGroundsLighting").error("DG water lighting failed; terrain, models and visible beam remain active. Reload resources (F3+T) to retry.", failure);
    }

    /**
     * Compiles the terrain shader, caches its uniform locations, binds the samplers to fixed units
     * and allocates an empty shadow atlas.
     */
    private void initialize(Minecraft minecraft) throws IOException {
        shader = new ShaderProgram(ShaderProgram.read(minecraft, "terrain.vert"), ShaderProgram.read(minecraft, "terrain.frag"));
        shader.bind();
        inverseView = shader.uniform("inverseView");
        lightCount = shader.uniform("lightCount");
        alphaCutoff = shader.uniform("alphaCutoff");
        sceneDepthMode = shader.uniform("shaderPackDepth");
        sceneViewportLocation = shader.uniform("sceneViewport");
        String[] names = {"lightPositionRange", "lightDirectionOuter", "lightColorInner",
            "shadowPositionRange", "shadowDirectionTan", "shadowRight", "lightAtCamera", "lightLensStrength"};
        // The "[0]" suffix returns the base location of each uniform array, which the array
        // uploads start from.
        for (int i = 0; i < names.length; i++) locations[i] = shader.uniform(names[i] + "[0]");
        GL20.glUniform1i(shader.uniform("terrain"), 0);
        GL20.glUniform1i(shader.uniform("shadows"), 2);
        GL20.glUniform1i(shader.uniform("sceneDepth"), 3);
        shadowTexture = GlStateManager.func_179146_y();
        GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
        GlStateManager.func_179144_i(shadowTexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        // Allocates RGBA16 storage with no data; uploadShadow() fills the regions later.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA16, ATLAS_WIDTH, ATLAS_HEIGHT, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_SHORT, (ShortBuffer) null);
        LogManager.getLogger("DarknessGroundsLighting").info("DG lighting shader ready: terrain pass, up to {} lights", MAX_LIGHTS);
    }

    /**
     * Copies the currently bound framebuffer's depth into a texture on unit 3 and sends the
     * viewport the shader uses to sample it.
     */
    private void copySceneDepth() {
        // Depth can only be copied from a single-sample framebuffer.
        if (GL11.glGetInteger(GL13.GL_SAMPLES) > 1)
            throw new IllegalStateException("DG shaderpack lighting requires resolved, single-sample scene depth");
        IntBuffer viewport = sceneViewport;
        viewport.clear();
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        // The shader receives the viewport as x, y, width and height.
        GL20.glUniform4f(sceneViewportLocation, viewport.get(0), viewport.get(1), viewport.get(2), viewport.get(3));
        GlStateManager.func_179138_g(GL13.GL_TEXTURE3);
        if (sceneDepthTexture == 0) {
            sceneDepthTexture = GlStateManager.func_179146_y();
            GlStateManager.func_179144_i(sceneDepthTexture);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
            // Compare mode off, so the shader reads raw depth values instead of comparison
            // results.
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
        } else {
            GlStateManager.func_179144_i(sceneDepthTexture);
        }
        // When framebuffer objects exist, the copy source is pointed at the current draw
        // framebuffer, and the previous read binding is restored in the finally block.
        boolean customFramebuffer = GLContext.getCapabilities().OpenGL30 || GLContext.getCapabilities().GL_ARB_framebuffer_object;
        int previousRead = customFramebuffer ? GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING) : 0;
        try {
            if (customFramebuffer) OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING));
            // Storage is reallocated only when the viewport size changes; otherwise the existing
            // texture is overwritten in place.
            if (sceneWidth == viewport.get(2) && sceneHeight == viewport.get(3)) {
                GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, viewport.get(0), viewport.get(1), sceneWidth, sceneHeight);
            } else {
                GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24, viewport.get(0), viewport.get(1), viewport.get(2), viewport.get(3), 0);
                sceneWidth = viewport.get(2);
                sceneHeight = viewport.get(3);
            }
        } finally {
            if (customFramebuffer) OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, previousRead);
        }
    }

    /**
     * Packs per-light data for the current list into `values` and sends it as uniform arrays,
     * uploading only shadow maps whose instance changed since the last frame.
     */
    private void upload(List<SpotLight> lights, Map<ResourceLocation, ShadowMap> shadows, Vec3d origin, Vec3d cameraLightPosition) {
        // values[9] is left alone because tileShadows filled it earlier this frame.
        for (int i = 0; i < 9; i++) values[i].clear();
        for (int i = 0; i < lights.size(); i++) {
            SpotLight light = lights.get(i);
            // Every light id must have an entry; the shadow fields are read without a null check.
            ShadowMap shadow = shadows.get(light.id);
            // Positions are stored relative to the view origin, with range in the fourth
            // component.
            put(values[0], light.position.func_178788_d(origin), light.range);
            put(values[1], light.direction, light.outerCos);
            values[2].put(light.red).put(light.green).put(light.blue).put(light.innerCos);
            put(values[3], shadow.light.position.func_178788_d(origin), shadow.light.range);
            put(values[4], shadow.light.direction, shadow.tangent);
            values[5].put((float) shadow.right.field_72450_a).put((float) shadow.right.field_72448_b).put((float) shadow.right.field_72449_c);
            // Exact-match test: a light counts as the camera light only when its squared distance
            // from the eye point is below 1e-08.
            values[6].put(cameraLightPosition != null && light.position.func_72436_e(cameraLightPosition) < 1e-08 ? 1F : 0F);
            values[7].put(light.lensStrength);
            values[8].put(light.scatteringDensity);
            // Compared by instance, so a changed map needs a new ShadowMap object to be uploaded
            // again.
            if (uploaded[i] != shadow) {
                uploadShadow(i, shadow);
                uploaded[i] = shadow;
            }
        }
        // Clear inactive slots after light order shifts; otherwise old shadows can appear.
        Arrays.fill(uploaded, lights.size(), uploaded.length, null);
        GL20.glUniform1i(lightCount, lights.size());
        // Flipping sets each limit to the light count, so the uniform uploads send only the active
        // entries.
        for (int i = 0; i < 9; i++) values[i].flip();
        tileShadows.uniforms(shader, values[9]);
        // Indexes 0 to 4 are vec4 arrays, 5 is vec3, and 6 and 7 are floats; values[8] is not sent
        // here.
        for (int i = 0; i < locations.length; i++) {
            if (i >= 6) GL20.glUniform1(locations[i], values[i]);
            else if (i == 5) GL20.glUniform3(locations[i], values[i]);
            else GL20.glUniform4(locations[i], values[i]);
        }
        // Leaves the atlas bound on unit 2 whether or not uploadShadow() ran.
        GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
        GlStateManager.func_179144_i(shadowTexture);
    }

    /**
     * Encodes one ShadowMap into three RGBA planes: plane 0 holds depth plus box minimum or
     * triangle vertex a, plane 1 holds the box maximum or vertex b plus a kind flag, and plane 2
     * holds vertex c plus model owner.
     */
    private void uploadShadow(int slot, ShadowMap shadow) {
        depth.clear();
        // Clears every value so a sample with no blocker keeps zero coordinates and a zero kind
        // flag.
        for (int i = 0; i < depth.capacity(); i++) depth.put(i, (short) 0);
        // Coordinates are normalised over a cube 2 wider than the light range, e.g. range 8 gives
        // extent 10.
        float extent = shadow.light.range + 2.0F;
        for (int sample = 0; sample < 625; sample++) {
            int first = sample * 4;
            int second = first + PLANE_VALUES;
            depth.put(first + 3, shadow.depth[sample]);
            // second + PLANE_VALUES is the same sample's slot in plane 2.
            depth.put(second + PLANE_VALUES + 3, shadow.modelOwners[sample]);
            AxisAlignedBB box = shadow.blockers[sample];
            if (box != null) {
                putBounds(first, box.field_72340_a, box.field_72338_b, box.field_72339_c, extent);
                putBounds(second, box.field_72336_d, box.field_72337_e, box.field_72334_f, extent);
                // 0xFFFF marks a box. A triangle written later for the same sample overwrites it
                // with 0x8000 and replaces both corners.
                depth.put(second + 3, (short) 0xFFFF);
            }
            OcclusionTriangle triangle = shadow.triangles[sample];
            if (triangle != null) {
                putBounds(first, triangle.a.field_72450_a, triangle.a.field_72448_b, triangle.a.field_72449_c, extent);
                putBounds(second, triangle.b.field_72450_a, triangle.b.field_72448_b, triangle.b.field_72449_c, extent);
                putBounds(second + PLANE_VALUES, triangle.c.field_72450_a, triangle.c.field_72448_b, triangle.c.field_72449_c, extent);
                depth.put(second + 3, (short) 0x8000);
            }
        }
        GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
        GlStateManager.func_179144_i(shadowTexture);
        // Resets unpack state so the tightly packed 16-bit data is read from the buffer start.
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
        GL11.glPixelStorei(GL11.GL_UNPACK_ROW_LENGTH, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_ROWS, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_SKIP_PIXELS, 0);
        GL11.glPixelStorei(GL11.GL_UNPACK_SWAP_BYTES, 0);
        for (int plane = 0; plane < 3; plane++) {
            // Limits the buffer to one plane so each upload reads exactly that plane's 2500
            // values.
            depth.limit((plane + 1) * PLANE_VALUES).position(plane * PLANE_VALUES);
            // Slots are laid out 8 per row, e.g. slot 11 goes to column 3, row 1; planes are
            // stacked 125 texels apart vertically.
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, slot % 8 * ShadowMap.SIZE, (slot / 8 * ShadowMap.SIZE) + plane * 125, ShadowMap.SIZE, ShadowMap.SIZE, GL11.GL_RGBA, GL11.GL_UNSIGNED_SHORT, depth);
        }
        // Restores the full limit for the next call.
        depth.clear();
    }

    private void putBounds(int offset, double x, double y, double z, float extent) {
        depth.put(offset, encodeCoordinate(x, extent));
        depth.put(offset + 1, encodeCoordinate(y, extent));
        depth.put(offset + 2, encodeCoordinate(z, extent));
    }

    private static short encodeCoordinate(double value, float extent) {
        // Maps [-extent, extent] to 0..65535, clamping outside values. For example, 5 with extent
        // 10 gives 0.75 and then 49151. Casting to short keeps the bits, which GL reads as
        // unsigned.
        return (short) Math.round(Math.max(0D, Math.min(1D, value / (extent * 2D) + 0.5D)) * 65535D);
    }

    /**
     * Writes xyz as floats followed by the extra component, forming one vec4 entry.
     */
    private static void put(FloatBuffer buffer, Vec3d vector, float fourth) {
        buffer.put((float) vector.field_72450_a).put((float) vector.field_72448_b).put((float) vector.field_72449_c).put(fourth);
    }

    @Override
    public void close() {
        tileShadows.close();
        translucent.close(); translucentFailed = false;
        entities.close(); entitiesFailed = false;
        volume.close(); volumeFailed = false;
        if (shader != null) shader.close();
        shader = null;
        if (shadowTexture != 0) GlStateManager.func_179150_h(shadowTexture);
        shadowTexture = 0;
        Arrays.fill(uploaded, null);
        if (sceneDepthTexture != 0) GlStateManager.func_179150_h(sceneDepthTexture);
        sceneDepthTexture = 0; sceneHeight = 0; sceneWidth = 0;
    }
}
