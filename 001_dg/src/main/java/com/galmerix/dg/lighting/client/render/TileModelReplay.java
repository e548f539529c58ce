/*
 * Decides which tile entities can cast model shadows and replays their special renderers.
 * castsShadow() filters by block state and then by renderer class through supports(), while
 * bounds() gives the region a tile covers. render() draws a tile either through its normal render
 * call or, for fast renderers, through one quad batch on the shared Tessellator, discarding that
 * batch if the renderer throws.
 */
package com.galmerix.dg.lighting.client.render;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/** Shadow and replay support for tile entity special renderers. */
public final class TileModelReplay {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private TileModelReplay() {}

    public static boolean castsShadow(World world, BlockPos pos, IBlockState state) {
        // Only tile entity blocks that are not full opaque cubes and have a supported renderer qualify.
        if (!state.func_177230_c().hasTileEntity(state) || (state.func_185917_h() && state.func_185914_p())) return false;

        TileEntity tile = world.func_175625_s(pos);
        // A missing tile entity or renderer means no shadow.
        TileEntitySpecialRenderer<?> renderer = tile == null ? null : TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile);
        return renderer != null && supports(renderer);
    }

    public static AxisAlignedBB bounds(TileEntity tile) {
        AxisAlignedBB block = new AxisAlignedBB(tile.func_174877_v());
        AxisAlignedBB reported = tile.getRenderBoundingBox();
        if (reported == null || !Double.isFinite(reported.field_72340_a) || !Double.isFinite(reported.field_72338_b)
                || !Double.isFinite(reported.field_72339_c) || !Double.isFinite(reported.field_72336_d)
                || !Double.isFinite(reported.field_72337_e) || !Double.isFinite(reported.field_72334_f)) {
            return block; // Missing or infinite bounds fall back to the block itself.
        }
        // The union with the block box keeps the result at least one full block even when the
        // reported box is smaller or offset.
        return reported.func_111270_a(block);
    }

    /** Accepts modded renderers and a fixed set of vanilla tile entity renderers. */
    static boolean supports(TileEntitySpecialRenderer<?> renderer) {
        // Classes outside net.minecraft are accepted. Vanilla names must carry the tileentity
        // prefix plus a listed suffix, e.g. TileEntityChestRenderer gives ChestRenderer, which is
        // accepted, while any unlisted suffix is rejected.
        String name = renderer.getClass().getName();
        String prefix = "net.minecraft.client.renderer.tileentity.TileEntity";
        if (!name.startsWith("net.minecraft.")) return true;
        if (!name.startsWith(prefix)) return false;
        switch (name.substring(prefix.length())) {
            case "ChestRenderer":
            case "EnderChestRenderer":
            case "ShulkerBoxRenderer":
            case "BedRenderer":
            case "BannerRenderer":
            case "SkullRenderer":
            case "EnchantmentTableRenderer":
                return true;
            default:
                return false;
        }
    }

    /**
     * Slow renderers draw themselves immediately. Fast ones write quads into the given batch,
     * which is drawn at once with the block atlas bound, item lighting off and face culling
     * disabled.
     */
    static void render(TileEntitySpecialRenderer<TileEntity> renderer, TileEntity tile, double x, double y, double z, float partialTicks, Tessellator batch) {
        if (!tile.hasFastRenderer()) {
            renderer.func_192841_a(tile, x, y, z, partialTicks, -1, 1.0F);
            return;
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        RenderHelper.func_74518_a();
        GlStateManager.func_179129_p();
        BufferBuilder buffer = batch.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
        boolean drawn = false;
        try {
            renderer.renderTileEntityFast(tile, x, y, z, partialTicks, -1, 1.0F, buffer);
            // The translation is reset before drawing and again in the finally block, so a
            // throwing renderer cannot leave an offset behind for later users of the buffer.
            buffer.func_178969_c(0.0D, 0.0D, 0.0D);
            batch.func_78381_a();
            drawn = true;
        } finally {
            buffer.func_178969_c(0.0D, 0.0D, 0.0D);
            if (!drawn) {
                // Discards the unfinished batch if the renderer failed before it was drawn.
                try { buffer.func_178977_d(); }
                catch (IllegalStateException expected) { }
                buffer.func_178965_a();
            }
        }
    }
}
