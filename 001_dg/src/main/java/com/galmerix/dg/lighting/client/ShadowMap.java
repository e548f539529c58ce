/*
 * Builds a 25×25 shadow map for one spot light by tracing one ray per texel from the light
 * position out to its range through the block world. Each ray records a depth, the owner id of the
 * block it hit, and the exact triangle or collision box that stopped it, moved into coordinates
 * relative to the light. When rendered model shadows are on, tile-entity model meshes are gathered
 * before tracing so that rays can hit them. Afterwards every non-empty mesh is kept as a model
 * caster, which the caller collects once through takeModelCasters.
 */
package com.galmerix.dg.lighting.client;

import com.galmerix.dg.lighting.api.SpotLight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A small perspective shadow map for one spot light. Depths are stored as 16-bit fractions of the light range. */
public final class ShadowMap {
    public static final int SIZE = 25;
    public final SpotLight light;
    public final Vec3d right;
    public final Vec3d up;
    public final float tangent;
    public final short[] depth = new short[SIZE * SIZE];
    public final AxisAlignedBB[] blockers = new AxisAlignedBB[SIZE * SIZE];
    public final OcclusionTriangle[] triangles = new OcclusionTriangle[SIZE * SIZE];
    public final short[] modelOwners = new short[SIZE * SIZE];
    public final long createdNanos;
    private List<List<OcclusionTriangle>> modelCasters = new ArrayList<>();

    /**
     * Hands over the collected caster lists and leaves an empty list behind, so a second call
     * returns nothing.
     */
    public List<List<OcclusionTriangle>> takeModelCasters() {
        List<List<OcclusionTriangle>> result = modelCasters;
        modelCasters = Collections.emptyList();
        return result;
    }

    public ShadowMap(SpotLight light, World world, long now) { this(light, world, now, false); }
    public ShadowMap(SpotLight light, World world, long now, boolean renderedModelShadows) {
        this.light = light;
        this.createdNanos = now;
        // The helper axis must not be nearly parallel to the light direction, or the cross product
        // would be close to zero and could not be normalised.
        Vec3d temp = Math.abs(light.direction.field_72448_b) > 0.95 ? new Vec3d(0, 0, 1) : new Vec3d(0, 1, 0);
        this.right = light.direction.func_72431_c(temp).func_72432_b();
        this.up = right.func_72431_c(light.direction).func_72432_b();
        // The half-angle covers the outer cone plus a 7° margin and is capped at 78°. For example,
        // outerCos 0.5 gives 60° + 7° = 67°, so tangent is about 2.36.
        double angle = Math.min(Math.acos(light.outerCos) + Math.toRadians(7), Math.toRadians(78));
        this.tangent = (float) Math.tan(angle);
        Map<BlockPos, List<AxisAlignedBB>> shapeCache = new HashMap<>();
        Map<BlockPos, ModelOcclusion.Mesh> modelCache = new HashMap<>();
        if (renderedModelShadows) ModelOcclusion.collectTileModels(world, world.field_147482_g, light, modelCache, pos -> ModelOcclusion.read(world, pos));
        Map<BlockPos, Short> ownerCache = new HashMap<>();
        for (int y = 0; y < SIZE; y++) for (int x = 0; x < SIZE; x++) {
            // Maps texel centres onto [-1, 1] across the view. For x = 0 this gives 1/25 − 1 =
            // −0.96, which is then scaled by tangent.
            double a = (2.0 * (x + 0.5) / SIZE - 1.0) * tangent;
            double b = (2.0 * (y + 0.5) / SIZE - 1.0) * tangent;
            Vec3d dir = light.direction.func_178787_e(right.func_186678_a(a)).func_178787_e(up.func_186678_a(b)).func_72432_b();
            Vec3d far = light.position.func_178787_e(dir.func_186678_a(light.range));
            RayTraceResult hit = LightOcclusion.trace(world, light.position, far, shapeCache, modelCache, renderedModelShadows);
            // Depth is the hit offset projected onto the light direction, not the distance along
            // the ray. Misses and non-block hits count as full range.
            double distance = hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK ? hit.field_72307_f.func_178788_d(light.position).func_72430_b(light.direction) : light.range;
            // The fraction is clamped to [0, 1] and scaled to 0..65535. The short cast keeps the
            // low 16 bits, so values above 32767 read back as negative unless masked with 0xFFFF.
            depth[y * SIZE + x] = (short) Math.round(Math.max(0, Math.min(1, distance / light.range)) * 65535.0);
            if (hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK) {
                modelOwners[y * SIZE + x] = ownerCache.computeIfAbsent(hit.func_178782_a(), pos -> modelOwner(world, pos));
                ModelOcclusion.Mesh mesh = modelCache.get(hit.func_178782_a());
                if (mesh != null && mesh.triangles != null) {
                    for (OcclusionTriangle triangle : mesh.triangles) {
                        double t = triangle.intersect(light.position, far);
                        // A triangle is accepted only if its intersection lies within 1e-4 blocks
                        // of the traced hit, which picks the triangle that actually stopped the
                        // ray.
                        if (Double.isFinite(t) && light.position.func_178787_e(far.func_178788_d(light.position).func_186678_a(t)).func_72436_e(hit.field_72307_f) < 1e-8) { triangles[y * SIZE + x] = triangle.relativeTo(light.position); break; }
                    }
                    // Texels that hit a mesh skip the box search, so their blockers entry stays
                    // null.
                    continue;
                }
                List<AxisAlignedBB> boxes = shapeCache.computeIfAbsent(hit.func_178782_a(), pos -> LightOcclusion.rayTraceShapes(world, pos));
                for (AxisAlignedBB box : boxes) {
                    RayTraceResult boxHit = box.func_72327_a(light.position, far);
                    // The box is matched with the same tolerance and stored relative to the light
                    // position.
                    if (boxHit != null && boxHit.field_72307_f.func_72436_e(hit.field_72307_f) < 1e-8) { blockers[y * SIZE + x] = box.func_72317_d(-light.position.field_72450_a, -light.position.field_72448_b, -light.position.field_72449_c); break; }
                }
            }
        }
        if (renderedModelShadows) for (ModelOcclusion.Mesh mesh : modelCache.values()) if (mesh.triangles != null && !mesh.triangles.isEmpty()) modelCasters.add(mesh.triangles);
    }
    /**
     * Returns the block state id only for blocks whose tile entity has a special renderer, and 0
     * otherwise.
     */
    private static short modelOwner(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (!state.func_177230_c().hasTileEntity(state)) return 0;
        TileEntity tile = world.func_175625_s(pos);
        return tile != null && TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile) != null ? (short) Block.func_176210_f(state) : 0;
    }
}
