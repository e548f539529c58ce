/*
 * Turns the baked models of non-vanilla blocks into triangle meshes for light occlusion. read sets
 * each applicable render layer in turn, takes the model's quads and hands them to append, which
 * turns quad vertices into world-space triangles, with cutout layers going through
 * CutoutOcclusion. Any failure yields Mesh.UNAVAILABLE, so trace falls back to box shadows.
 * collectTileModels fills ahead of time the same position-keyed cache that LightOcclusion.trace
 * fills lazily.
 */
package com.galmerix.dg.lighting.client;

import com.galmerix.dg.lighting.api.SpotLight;
import com.galmerix.dg.lighting.client.render.LightBounds;
import com.galmerix.dg.lighting.client.render.TileModelReplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;

import org.apache.logging.log4j.LogManager;

/** Optical shape of compatible modded block models. */
final class ModelOcclusion {
    /**
     * Set on the first failed read, so the warning is logged once no matter how many reads fail
     * later.
     */
    private static boolean warned;
    private static final EnumFacing[] FACES = EnumFacing.values();
    /**
     * Only quads from these layers are meshed, in this order.
     */
    private static final BlockRenderLayer[] LAYERS = {
        BlockRenderLayer.SOLID, BlockRenderLayer.CUTOUT_MIPPED, BlockRenderLayer.CUTOUT
    };

    /**
     * Meshes are built only for non-"minecraft" blocks that render as MODEL and for which
     * func_185917_h or func_185914_p is false.
     */
    static boolean supports(IBlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return id != null && !"minecraft".equals(id.func_110624_b())
            && state.func_185901_i() == EnumBlockRenderType.MODEL && (!state.func_185917_h() || !state.func_185914_p());
    }

    /**
     * The per-block cache entry. triangles is null only for UNAVAILABLE, which trace answers with
     * box logic; an empty list blocks nothing.
     */
    static final class Mesh {
        static final Mesh UNAVAILABLE = new Mesh(null);
        final List<OcclusionTriangle> triangles;
        Mesh(List<OcclusionTriangle> triangles) { this.triangles = triangles; }
    }

    /**
     * Reads meshes ahead of time for tile entities. A tile is skipped when func_145837_r is true,
     * when func_175668_a is false, when its bounds grown by 0.5 miss the light according to
     * LightBounds, or when its state is unsupported or transmits light. Existing entries are kept,
     * and the key is func_185334_h of the tile position.
     */
    static void collectTileModels(World w, Iterable<TileEntity> tiles, SpotLight light,
                                  Map<BlockPos, Mesh> meshes, Function<BlockPos, Mesh> read) {
        for (TileEntity tile : tiles) {
            if (tile.func_145837_r() || !w.func_175668_a(tile.func_174877_v(), false)) continue;
            if (!LightBounds.intersects(light, TileModelReplay.bounds(tile).func_186662_g(.5))) continue;
            IBlockState state = w.func_180495_p(tile.func_174877_v());
            if (supports(state) && !LightOcclusion.transmits(state))
                meshes.computeIfAbsent(tile.func_174877_v().func_185334_h(), read);
        }
    }

    static Mesh read(World w, BlockPos pos) {
        return read(w, pos, state -> Minecraft.func_71410_x().func_175602_ab().func_184389_a(state));
    }

    static Mesh read(World w, BlockPos pos, Function<IBlockState, IBakedModel> models) {
        // Saved so that finally restores the Forge render layer after an early return or a
        // failure.
        BlockRenderLayer previousRenderLayer = MinecraftForgeClient.getRenderLayer();
        try {
            IBlockState actual = w.func_180495_p(pos);
            // The seed depends only on pos, so reading a position again passes the model the same
            // seed.
            long seed = MathHelper.func_180186_a(pos);
            List<OcclusionTriangle> triangles = new ArrayList<>();
            for (BlockRenderLayer layer : LAYERS) {
                if (!actual.func_177230_c().canRenderInLayer(actual, layer)) continue;
                // The layer is set before the state and model are fetched, so models that depend
                // on the layer return that layer's quads.
                ForgeHooksClient.setRenderLayer(layer);
                IBlockState state = actual.func_185899_b(w, pos);
                IBakedModel model = models.apply(state);
                // If func_188618_c is true for any layer's model, the whole block becomes
                // unavailable and triangles from earlier layers are dropped.
                if (model.func_188618_c()) return Mesh.UNAVAILABLE;
                IBlockState extended = state.func_177230_c().getExtendedState(state, w, pos);
                // i = -1 asks for quads with a null face, then there is one pass for each
                // EnumFacing value. Non-solid layers take the cutout path.
                for (int i = -1; i < 6; i++)
                    append(triangles, model.func_188616_a(extended, i < 0 ? null : FACES[i], seed), pos,
                        layer != BlockRenderLayer.SOLID);
            }
            return new Mesh(triangles);
        } catch (RuntimeException | LinkageError ex) {
            if (!warned) {
                warned = true;
                LogManager.getLogger("DarknessGroundsLighting")
                    .warn("DG optical model unavailable; keeping native shadows", ex);
            }
            return Mesh.UNAVAILABLE;
        } finally {
            ForgeHooksClient.setRenderLayer(previousRenderLayer);
        }
    }

    /**
     * Throws IllegalArgumentException, which read catches, when there is no usable float position,
     * when a vertex is not finite, or when the list passes 8192 triangles.
     */
    static void append(List<OcclusionTriangle> triangles, List<BakedQuad> quads, BlockPos pos, boolean cutout) {
        for (BakedQuad quad : quads) {
            int[] data = quad.func_178209_a();
            VertexFormat format = quad.getFormat();
            int positionOffset = -1;
            // Every element is scanned, and the last FLOAT POSITION element with at least 3
            // components and an offset divisible by 4 wins. Its offset / 4 indexes into the int
            // array.
            for (int i = 0; i < format.func_177345_h(); i++) {
                if (format.func_177348_c(i).func_177375_c() == VertexFormatElement.EnumUsage.POSITION
                    && format.func_177348_c(i).func_177367_b() == VertexFormatElement.EnumType.FLOAT
                    && format.func_177348_c(i).func_177370_d() >= 3 && format.func_181720_d(i) % 4 == 0)
                    positionOffset = format.func_181720_d(i) / 4;
            }
            // The data is read as four vertices of equal size, so stride is the number of ints per
            // vertex.
            int stride = data.length / 4;
            if (positionOffset < 0 || data.length % 4 != 0 || stride < positionOffset + 3)
                throw new IllegalArgumentException("Unsupported optical quad format");
            Vec3d[] v = new Vec3d[4];
            for (int i = 0; i < 4; i++) {
                int p = i * stride + positionOffset;
                float x = Float.intBitsToFloat(data[p]), y = Float.intBitsToFloat(data[p + 1]),
                    z = Float.intBitsToFloat(data[p + 2]);
                if (!Float.isFinite(x) || !Float.isFinite(y) || !Float.isFinite(z))
                    throw new IllegalArgumentException("Non-finite optical vertex");
                // Vertex positions are relative to the block, so the block position is added.
                v[i] = new Vec3d(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
            }
            if (cutout) CutoutOcclusion.append(triangles, quad, v, data, stride);
            else {
                // The quad is split along its 0–2 diagonal, and add drops zero-area halves.
                add(triangles, new OcclusionTriangle(v[0], v[1], v[2]));
                add(triangles, new OcclusionTriangle(v[0], v[2], v[3]));
            }
            if (triangles.size() > 8192)
                throw new IllegalArgumentException("Optical model too complex");
        }
    }

    static void add(List<OcclusionTriangle> out, OcclusionTriangle triangle) {
        if (!triangle.degenerate()) out.add(triangle);
    }
}
