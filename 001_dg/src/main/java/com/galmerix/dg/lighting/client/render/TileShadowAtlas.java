/*
 * Keeps one depth texture in which each spot light owns a square cell, and redraws a light's cell
 * only when the shadow snapshot object it was last drawn from has been replaced. `prepare` frees
 * the cells of lights that are gone, gives each new light the first free cell and writes every
 * light's cell index into the caller's buffer. It redraws changed cells through a private
 * framebuffer and then binds the atlas to texture unit 5. `uniforms` later passes that unit, the
 * cell size and the index buffer to the shader that samples the atlas. The GL objects are created
 * on the first `prepare` and again after `close`.
 */
package com.galmerix.dg.lighting.client.render;

import com.galmerix.dg.lighting.api.SpotLight;
import com.galmerix.dg.lighting.client.OcclusionTriangle;
import com.galmerix.dg.lighting.client.ShadowMap;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.vector.Matrix4f;

/// A single depth texture split into `COLUMNS × ROWS` square cells, one per
/// spot light. Each cell holds the depth of the light's model casters and of
/// the tile entities inside its bounds, as seen from the light.
final class TileShadowAtlas implements AutoCloseable {

    /// Number of columns in the atlas.
    static final int COLUMNS = 8;

    /// Number of rows in the atlas.
    static final int ROWS = 5;

    /// Side in texels of one atlas cell. Clamped to the maximum texture size
    /// divided by `COLUMNS` when the atlas is initialized.
    private int cell = 512;

    /// Upper bound for the near plane; short-range lights use a smaller one.
    private static final double NEAR = 0.05d;

    /**
     * Maps a light id to its cell; entries outlive a call, so a light keeps its cell while it
     * stays in the list.
     */
    private final Map<ResourceLocation, Entry> entries = new HashMap<>();
    /**
     * Scratch set of the ids seen in the current call, refilled on each `prepare`.
     */
    private final Set<ResourceLocation> retained = new HashSet<>();
    /**
     * One flag per cell (8 × 5 = 40), rebuilt on each `prepare` from the surviving entries.
     */
    private final boolean[] occupied = new boolean[COLUMNS * ROWS];
    /**
     * Reused buffer for the 16 floats of each cell's view matrix.
     */
    private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
    /**
     * Private tessellator with its own 0x20000-byte buffer, used for the caster meshes and passed
     * to tile replays.
     */
    private final Tessellator batch = new Tessellator(0x20000);
    private ShaderProgram shader;
    private int texture;
    private int framebuffer;
    /**
     * Uniform location in the atlas shader; 0 for untextured casters, 1 for textured tile models.
     */
    private int alphaTest;

    /// Slot assigned to a light and the snapshot last drawn into it.
    private static final class Entry {
        final int slot;
        ShadowMap snapshot;
        Entry(int slot) { this.slot = slot; }
    }

    /// Assigns atlas slots to the given lights, redraws the cells whose
    /// snapshot changed, writes each light's slot into `slots` and binds the
    /// atlas to texture unit 5.
    void prepare(Minecraft minecraft, float partialTicks, List<SpotLight> lights,
                 Map<ResourceLocation, ShadowMap> shadows, FloatBuffer slots)
            throws IOException {
        retained.clear();
        for (SpotLight light : lights)
            retained.add(light.id);
        // Free the slots of lights that are no longer present.
        entries.keySet().retainAll(retained);
        Arrays.fill(occupied, false);
        for (Entry entry : entries.values())
            occupied[entry.slot] = true;
        slots.clear();
        // With no shader yet, the GL block below runs even if no cell changed, so `initialize`
        // happens on the first call.
        boolean dirty = shader == null;
        for (SpotLight light : lights) {
            Entry entry = entries.get(light.id);
            if (entry == null) {
                // First fit: with cells 0 and 1 occupied and 2 free, a new light gets cell 2; a
                // 41st concurrent light throws.
                int slot = 0;
                while (slot < occupied.length && occupied[slot]) ++slot;
                if (slot == occupied.length)
                    throw new IllegalStateException("DG tile shadow atlas is full");
                occupied[slot] = true;
                entry = new Entry(slot);
                entries.put(light.id, entry);
            }
            ShadowMap snapshot = shadows.get(light.id);
            // Every listed light needs a snapshot; a missing one aborts before any GL work.
            if (snapshot == null) throw new IllegalStateException(
                    "DG tile shadow snapshot is missing");
            // Compared by reference, so a new snapshot object forces a redraw even if its contents
            // are equal; a newly assigned entry has a null snapshot and is always drawn.
            dirty |= entry.snapshot != snapshot;
            // Cell indices are stored as floats in the order of `lights`, matching the shader's
            // slot array.
            slots.put(entry.slot);
        }
        if (dirty) {
            // `Target` is built before `initialize` binds the atlas framebuffer, so the caller's
            // framebuffers and viewport come back on close, as does the state `RenderState` saves,
            // even if drawing throws.
            try (RenderState rs = new RenderState(); Target target = new Target()) {
                if (shader == null) initialize(minecraft);
                for (SpotLight light : lights) {
                    Entry entry = entries.get(light.id);
                    ShadowMap snapshot = shadows.get(light.id);
                    // Cells whose snapshot is unchanged keep their depth; the scissored clear in
                    // `draw` touches only the redrawn cell.
                    if (entry.snapshot == snapshot) continue;
                    draw(minecraft, partialTicks, snapshot, entry.slot);
                    entry.snapshot = snapshot;
                }
            }
        }
        // Flipped so `uniforms` uploads exactly one value per light.
        slots.flip();
        // Leaves texture unit 0 active, as the caller expects, with the atlas on unit 5.
        GlStateManager.func_179138_g(GL13.GL_TEXTURE5);
        GlStateManager.func_179144_i(texture);
        GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    }

    /// @param shader the bound shader that samples the atlas
    void uniforms(ShaderProgram shader, FloatBuffer slots) {
        // Meant to follow `prepare`, which binds the atlas to unit 5 and fills `slots`.
        GL20.glUniform1i(shader.uniform("tileShadows"), 5);
        GL20.glUniform1f(shader.uniform("tileShadowSize"), cell);
        // Uploads all remaining floats of `slots` into the array starting at element 0.
        GL20.glUniform1(shader.uniform("tileShadowSlot[0]"), slots);
    }

    private void initialize(Minecraft minecraft) throws IOException {
        // Creates the shader, the atlas texture and the framebuffer that has the atlas as its only
        // attachment.
        if (!OpenGlHelper.field_148823_f)
            throw new IllegalStateException("DG tile shadows require FBO support");
        shader = new ShaderProgram(
                ShaderProgram.read(minecraft, "tile_shadow.vert"),
                ShaderProgram.read(minecraft, "tile_shadow.frag"));
        shader.bind();
        GL20.glUniform1i(shader.uniform("terrain"), 0);
        alphaTest = shader.uniform("alphaTest");
        // Example: a maximum texture size of 2048 gives cells of 256 and an atlas of 2048 × 1280;
        // height stays within the limit because ROWS < COLUMNS.
        cell = Math.min(512, GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE) / COLUMNS);
        texture = GlStateManager.func_179146_y();
        GlStateManager.func_179138_g(GL13.GL_TEXTURE5);
        GlStateManager.func_179144_i(texture);
        // Passing null allocates 24-bit depth storage without uploading data; each cell is cleared
        // before it is drawn.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24, cell * COLUMNS, cell * ROWS,
                0, GL11.GL_DEPTH_COMPONENT, GL11.GL_FLOAT, (FloatBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        // With comparison off, the shader reads raw depth values rather than pass/fail results.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
        framebuffer = OpenGlHelper.func_153165_e();
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
        OpenGlHelper.func_153188_a(OpenGlHelper.field_153198_e,
                GL30.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, texture, 0);
        // The framebuffer has no colour attachment, so its draw and read buffers are set to none.
        GL11.glDrawBuffer(GL11.GL_NONE);
        GL11.glReadBuffer(GL11.GL_NONE);
        if (OpenGlHelper.func_153167_i(OpenGlHelper.field_153198_e)
                != OpenGlHelper.field_153202_i)
            throw new IllegalStateException("DG tile shadow framebuffer is incomplete");
    }

    private void draw(Minecraft minecraft, float partialTicks, ShadowMap snapshot, int slot) {
        SpotLight light = snapshot.light;
        // Cell index to texel origin: slot 13 with cell 512 is column 5, row 1, so x = 2560 and y
        // = 512.
        int x = slot % COLUMNS * cell;
        int y = slot / COLUMNS * cell;
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
        GL11.glDrawBuffer(GL11.GL_NONE);
        GL11.glReadBuffer(GL11.GL_NONE);
        GlStateManager.func_179083_b(x, y, cell, cell);
        // The scissor limits the depth clear to this cell; the viewport alone would not stop
        // `glClear` from wiping other cells.
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(x, y, cell, cell);
        GlStateManager.func_179132_a(true);
        GL11.glClearDepth(1.0d);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179096_D();
        // Example: range 2 gives near 0.02, while range 10 gives 0.0 5 from the cap, so the near
        // plane never reaches past 1% of the range.
        double near = Math.min(NEAR, light.range * 0.01d);
        // A square, symmetric frustum whose half-width over depth equals `snapshot.tangent`,
        // reaching from `near` to `light.range`.
        double edge = near * snapshot.tangent;
        GL11.glFrustum(-edge, edge, -edge, edge, near, light.range);
        // LWJGL's mCR fields put right, up and the negated direction in the matrix rows: a pure
        // rotation that makes the light look down −Z. There is no translation because vertices are
        // sent relative to the light.
        Matrix4f view = new Matrix4f();
        view.m00 = (float) snapshot.right.field_72450_a;
        view.m10 = (float) snapshot.right.field_72448_b;
        view.m20 = (float) snapshot.right.field_72449_c;
        view.m01 = (float) snapshot.up.field_72450_a;
        view.m11 = (float) snapshot.up.field_72448_b;
        view.m21 = (float) snapshot.up.field_72449_c;
        view.m02 = (float) -light.direction.field_72450_a;
        view.m12 = (float) -light.direction.field_72448_b;
        view.m22 = (float) -light.direction.field_72449_c;
        matrix.clear();
        view.store(matrix);
        matrix.flip();
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        GL11.glLoadMatrix(matrix);
        shader.bind();
        GlStateManager.func_179126_j();
        GlStateManager.func_179143_c(GL11.GL_LEQUAL);
        GlStateManager.func_179084_k();
        GlStateManager.func_179118_c();
        GlStateManager.func_179106_n();
        GlStateManager.func_179129_p();
        // Caster triangles carry positions only, so no texture alpha is tested for them.
        GL20.glUniform1f(alphaTest, 0.0f);
        List<List<OcclusionTriangle>> meshes = snapshot.takeModelCasters();
        if (!meshes.isEmpty()) {
            BufferBuilder buffer = batch.func_178180_c();
            buffer.func_181668_a(GL11.GL_TRIANGLES, DefaultVertexFormats.field_181705_e);
            for (List<OcclusionTriangle> mesh : meshes) {
                for (OcclusionTriangle triangle : mesh) {
                    // Light-relative coordinates match the rotation-only view matrix and keep
                    // float values small near the light.
                    buffer.func_181662_b(triangle.a.field_72450_a - light.position.field_72450_a,
                            triangle.a.field_72448_b - light.position.field_72448_b,
                            triangle.a.field_72449_c - light.position.field_72449_c).func_181675_d();
                    buffer.func_181662_b(triangle.b.field_72450_a - light.position.field_72450_a,
                            triangle.b.field_72448_b - light.position.field_72448_b,
                            triangle.b.field_72449_c - light.position.field_72449_c).func_181675_d();
                    buffer.func_181662_b(triangle.c.field_72450_a - light.position.field_72450_a,
                            triangle.c.field_72448_b - light.position.field_72448_b,
                            triangle.c.field_72449_c - light.position.field_72449_c).func_181675_d();
                }
            }
            // All caster meshes go out in one draw call.
            batch.func_78381_a();
        }
        // The Forge render pass is changed below and restored in `finally`, even if a tile
        // renderer throws.
        int previousPass = MinecraftForgeClient.getRenderPass();
        try {
            // Both passes run because a tile may render in either or both.
            for (int pass = 0; pass <= 1; ++pass) {
                ForgeHooksClient.setRenderPass(pass);
                for (TileEntity tile : minecraft.field_71441_e.field_147482_g) {
                    // Skips invalid tiles, tiles not drawn in this pass and tiles whose position
                    // is not loaded.
                    if (tile.func_145837_r() || !tile.shouldRenderInPass(pass)
                            || !minecraft.field_71441_e.func_175668_a(tile.func_174877_v(), false))
                        continue;
                    TileEntitySpecialRenderer<TileEntity> renderer =
                            TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile);
                    // Only renderers that `TileModelReplay` accepts are replayed into the cell.
                    if (renderer == null || !TileModelReplay.supports(renderer)) continue;
                    // The tile bounds are grown by 0.5 on each side before the light-volume test.
                    AxisAlignedBB bounds = TileModelReplay.bounds(tile).func_186662_g(0.5d);
                    if (!LightBounds.intersects(light, bounds)) continue;
                    // Per-tile save and restore, so one tile's state or framebuffer changes cannot
                    // leak to the next; the shader and state are therefore set again for each
                    // tile.
                    try (RenderState model = new RenderState(); Target target = new Target()) {
                        shader.bind();
                        // Tile models are textured from the block atlas on unit 0, so alpha
                        // testing applies to them.
                        GL20.glUniform1f(alphaTest, 1.0f);
                        GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
                        minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
                        GlStateManager.func_179098_w();
                        GlStateManager.func_179126_j();
                        GlStateManager.func_179143_c(GL11.GL_LEQUAL);
                        GlStateManager.func_179132_a(true);
                        GlStateManager.func_179084_k();
                        GlStateManager.func_179118_c();
                        GlStateManager.func_179106_n();
                        GlStateManager.func_179129_p();
                        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
                        // The tile origin is passed relative to the light, like the caster
                        // vertices.
                        TileModelReplay.render(renderer, tile,
                                tile.func_174877_v().func_177958_n() - light.position.field_72450_a,
                                tile.func_174877_v().func_177956_o() - light.position.field_72448_b,
                                tile.func_174877_v().func_177952_p() - light.position.field_72449_c,
                                partialTicks, batch);
                    }
                }
            }
        } finally {
            ForgeHooksClient.setRenderPass(previousPass);
        }
    }

    /// Saves the current framebuffer bindings and viewport and restores them
    /// on close.
    private static final class Target implements AutoCloseable {
        /**
         * Sixteen ints are reserved; only the first four (x, y, width, height) are read back.
         */
        final IntBuffer viewport = BufferUtils.createIntBuffer(16);
        /**
         * True when separate draw and read framebuffer bindings exist, so both can be saved and
         * restored.
         */
        final boolean split = GLContext.getCapabilities().OpenGL30
                || GLContext.getCapabilities().GL_ARB_framebuffer_object
                || GLContext.getCapabilities().GL_EXT_framebuffer_blit;
        final int draw = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
        /**
         * Without separate bindings, one framebuffer binding serves both.
         */
        final int read = split ? GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING) : draw;

        Target() {
            GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        }

        @Override
        public void close() {
            if (split) {
                OpenGlHelper.func_153171_g(GL30.GL_DRAW_FRAMEBUFFER, draw);
                OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, read);
            } else {
                OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, draw);
            }
            GlStateManager.func_179083_b(viewport.get(0), viewport.get(1),
                    viewport.get(2), viewport.get(3));
        }
    }

    @Override
    public void close() {
        // Ids are zeroed so a second close deletes nothing twice. With no shader and no entries,
        // the next `prepare` initializes again, reassigns cells and redraws every light.
        if (shader != null) shader.close();
        shader = null;
        if (texture != 0) GlStateManager.func_179150_h(texture);
        if (framebuffer != 0) OpenGlHelper.func_153174_h(framebuffer);
        framebuffer = 0;
        texture = 0;
        entries.clear();
    }
}
