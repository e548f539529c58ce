/*
 * Decides whether a block stops a light ray and, if it does, where the ray first meets it. trace
 * walks the segment from origin to target cell by cell. Each pass calls the world trace from the
 * current start. A hit on a block that does not transmit is settled by model triangles from
 * ModelOcclusion, by the block's own trace, or by the boxes from rayTraceShapes for vanilla fences
 * and panes. Otherwise the start jumps just past the cell's exit boundary and the trace runs
 * again. The two maps passed in are caches keyed by position and filled lazily, so callers that
 * reuse them across traces build each mesh or box list once.
 */
package com.galmerix.dg.lighting.client;

import com.galmerix.dg.lighting.client.render.TileModelReplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockPane;
import net.minecraft.block.BlockSlime;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Shared light-ray occlusion decisions. */
final class LightOcclusion {
    private LightOcclusion() {}

    /**
     * Light passes through a state whose material is one of the first three listed while
     * func_185914_p is false, whose material is one of the other four listed, or whose block is a
     * BlockSlime. trace steps straight past such blocks, and collectTileModels builds no mesh for
     * them.
     */
    static boolean transmits(IBlockState state) {
        Material material = state.func_185904_a();
        return ((material == Material.field_151592_s || material == Material.field_151588_w
                || material == Material.field_151586_h) && !state.func_185914_p())
            || material == Material.field_151584_j || material == Material.field_151569_G
            || material == Material.field_151585_k || material == Material.field_151582_l
            || state.func_177230_c() instanceof BlockSlime;
    }

    static RayTraceResult trace(World w, Vec3d origin, Vec3d target,
                                Map<BlockPos, List<AxisAlignedBB>> shapes) {
        // Passes a fresh mesh cache, so meshes read during this call are not kept afterwards.
        return trace(w, origin, target, shapes, new HashMap<BlockPos, ModelOcclusion.Mesh>());
    }

    static RayTraceResult trace(World w, Vec3d origin, Vec3d target,
                                Map<BlockPos, List<AxisAlignedBB>> shapes,
                                Map<BlockPos, ModelOcclusion.Mesh> meshes) {
        // Defaults to model triangles rather than planar model shadows.
        return trace(w, origin, target, shapes, meshes, false);
    }

    /**
     * Returns null when nothing occludes the segment; otherwise it returns a result on the
     * occluding block.
     */
    static RayTraceResult trace(World w, Vec3d origin, Vec3d target,
                                Map<BlockPos, List<AxisAlignedBB>> shapes,
                                Map<BlockPos, ModelOcclusion.Mesh> meshes, boolean planarModelShadows) {
        Vec3d d = target.func_178788_d(origin);
        double length = d.func_72433_c();
        // A segment shorter than 1e-7 is never occluded, and this check also keeps the later 1e-6
        // / length nudge finite.
        if (length < 1.0e-7) return null;
        Vec3d start = origin;
        // A segment crosses at most about |dx|+|dy|+|dz| cell boundaries, and 3 more passes cover
        // the end cells and rounding. For example, d = (3.5, -2, 0.2) gives ceil(5.7) + 3 = 9
        // passes. The min keeps a huge segment from overflowing the int cast.
        int steps = (int) Math.min(Integer.MAX_VALUE,
            Math.ceil(Math.abs(d.field_72450_a) + Math.abs(d.field_72448_b) + Math.abs(d.field_72449_c)) + 3);
        RayTraceResult last = null;
        // The fraction of d at which the current start sits; 0 means the trace still starts at
        // origin.
        double previousEntry = 0.0;
        for (int i = 0; i < steps; i++) {
            RayTraceResult ray = w.func_147447_a(start, target, false, false, false);
            // If no block is hit between start and target, nothing further along occludes the ray.
            if (ray == null || ray.field_72313_a != RayTraceResult.Type.BLOCK) return null;
            last = ray;
            BlockPos hit = ray.func_178782_a();
            IBlockState state = w.func_180495_p(hit);
            if (!transmits(state)) {
                // In planar-shadow mode, blocks for which TileModelReplay.castsShadow is true get
                // neither the triangle test nor the box test here, so the ray passes through them.
                boolean planarModel = planarModelShadows && TileModelReplay.castsShadow(w, hit, state);
                ModelOcclusion.Mesh mesh = ModelOcclusion.supports(state)
                    ? meshes.computeIfAbsent(hit, pos -> ModelOcclusion.read(w, pos))
                    : ModelOcclusion.Mesh.UNAVAILABLE;
                // With planar shadows on, a meshed block is passed through. Otherwise every
                // triangle is tested against the whole origin-to-target segment, and the smallest
                // t gives the hit point origin + d * t, reported with face UP. An empty list, or a
                // list with no hit, lets the ray go on past the cell.
                if (mesh.triangles != null) {
                    if (!planarModelShadows) {
                        double nearest = Double.POSITIVE_INFINITY;
                        for (OcclusionTriangle triangle : mesh.triangles)
                            nearest = Math.min(nearest, triangle.intersect(origin, target));
                        if (Double.isFinite(nearest)) return new RayTraceResult(origin.func_178787_e(d.func_186678_a(nearest)), EnumFacing.UP, hit);
                    }
                } else if (!planarModel) {
                    if (!hasOpenShape(state)) {
                        // Once start has moved past earlier cells, ray was traced from that moved
                        // start, so the block is traced again from origin with func_185910_a. A
                        // null from that call falls back to ray.
                        RayTraceResult entered = previousEntry > 0
                            ? state.func_185910_a(w, hit, origin, target) : ray;
                        return entered != null ? entered : ray;
                    }
                    // Fences and panes are tested box by box, keeping the hit nearest origin by
                    // func_72436_e. A ray that slips through the gaps between rails or bars goes
                    // on to the next cell.
                    RayTraceResult nearest = null;
                    for (AxisAlignedBB box : shapes.computeIfAbsent(hit, pos -> rayTraceShapes(w, pos))) {
                        RayTraceResult boxRay = box.func_72327_a(origin, target);
                        if (boxRay != null && (nearest == null
                            || origin.func_72436_e(boxRay.field_72307_f) < origin.func_72436_e(nearest.field_72307_f)))
                            nearest = boxRay;
                    }
                    if (nearest != null) return new RayTraceResult(nearest.field_72307_f, nearest.field_178784_b, hit);
                }
            }
            // exit gives, for each axis, the fraction of d at which the ray leaves the hit cell;
            // the smallest of the three is where it actually leaves.
            double exit = Math.min(exit(origin.field_72450_a, d.field_72450_a, hit.func_177958_n()),
                Math.min(exit(origin.field_72448_b, d.field_72448_b, hit.func_177956_o()),
                    exit(origin.field_72449_c, d.field_72449_c, hit.func_177952_p())));
            // A value of 1 or more means the target lies inside this cell, so no later block can
            // occlude.
            if (exit >= 1.0) return null;
            // Adds about 1e-6 blocks along the ray, so the next trace starts inside the next cell
            // rather than on the shared face.
            double entered = exit + 1.0e-6 / length;
            // If the start has not moved strictly forward, which also covers NaN, the current hit
            // is treated as the occluder rather than risking an endless loop.
            if (!(entered > previousEntry)) return ray;
            previousEntry = entered;
            start = origin.func_178787_e(d.func_186678_a(entered));
        }
        // When the pass budget runs out, the last hit counts as occluding.
        return last;
    }

    /**
     * Returns the fraction of delta at which origin reaches the far face of cell on this axis. For
     * example, origin 2.25, delta 2 and cell 2 give (3 - 2.25) / 2 = 0.375, and delta -1 gives (2
     * - 2.25) / -1 = 0.25. A zero delta never exits on that axis.
     */
    private static double exit(double origin, double delta, int cell) {
        if (delta > 0) return (cell + 1 - origin) / delta;
        if (delta < 0) return (cell - origin) / delta;
        return Double.POSITIVE_INFINITY;
    }

    /**
     * True only for blocks registered under the "minecraft" namespace; a null registry name counts
     * as not vanilla.
     */
    private static boolean vanilla(IBlockState state) {
        ResourceLocation id = state.func_177230_c().getRegistryName();
        return id != null && "minecraft".equals(id.func_110624_b());
    }

    /**
     * Only vanilla fences and panes take the box path in trace; other opaque blocks use the
     * block's own trace.
     */
    private static boolean hasOpenShape(IBlockState state) {
        return vanilla(state) && (state.func_177230_c() instanceof BlockFence
            || state.func_177230_c() instanceof BlockPane);
    }

    /**
     * Returns ray-test boxes in world coordinates, and an empty list for non-vanilla blocks.
     * Stairs give the boxes that func_185908_a collects within the cell grown by one block. Fences
     * and panes get hand-built boxes from the state after func_185899_b, whose connection
     * properties are read. Everything else gets the single box from func_185900_c.
     */
    static List<AxisAlignedBB> rayTraceShapes(World w, BlockPos pos) {
        IBlockState state = w.func_180495_p(pos);
        if (!vanilla(state)) return Collections.emptyList();
        if (state.func_177230_c() instanceof BlockStairs) {
            List<AxisAlignedBB> shapes = new ArrayList<>();
            state.func_185908_a(w, pos, new AxisAlignedBB(pos).func_186662_g(1), shapes, null, false);
            return shapes;
        }
        if (state.func_177230_c() instanceof BlockFence) {
            state = state.func_185899_b(w, pos);
            List<AxisAlignedBB> shapes = new ArrayList<>();
            // The central post is 0.375 to 0.625 across and full height. Each connection property
            // that is set adds a pair of rails from the post to that side's edge.
            shapes.add(new AxisAlignedBB(0.375, 0, 0.375, 0.625, 1, 0.625).func_186670_a(pos));
            if (state.func_177229_b(BlockFence.field_176526_a))
                rail(shapes, pos, 0.4375, 0.0, 0.5625, 0.5);
            if (state.func_177229_b(BlockFence.field_176527_M))
                rail(shapes, pos, 0.4375, 0.5, 0.5625, 1.0);
            if (state.func_177229_b(BlockFence.field_176528_N))
                rail(shapes, pos, 0.0, 0.4375, 0.5, 0.5625);
            if (state.func_177229_b(BlockFence.field_176525_b))
                rail(shapes, pos, 0.5, 0.4375, 1.0, 0.5625);
            return shapes;
        }
        if (state.func_177230_c() instanceof BlockPane) {
            state = state.func_185899_b(w, pos);
            List<AxisAlignedBB> shapes = new ArrayList<>();
            boolean north = state.func_177229_b(BlockPane.field_176241_b), south = state.func_177229_b(BlockPane.field_176243_N);
            boolean west = state.func_177229_b(BlockPane.field_176244_O), east = state.func_177229_b(BlockPane.field_176242_M);
            int connections = (north ? 1 : 0) + (south ? 1 : 0) + (west ? 1 : 0) + (east ? 1 : 0);
            if (north) bar(shapes, pos, true, false);
            if (south) bar(shapes, pos, true, true);
            if (west) bar(shapes, pos, false, false);
            if (east) bar(shapes, pos, false, true);
            // A pane with no connections is two zero-thickness planes crossing at the centre, each
            // 0.125 wide.
            if (connections == 0) {
                shapes.add(new AxisAlignedBB(0.5, 0, 0.4375, 0.5, 1, 0.5625).func_186670_a(pos));
                shapes.add(new AxisAlignedBB(0.4375, 0, 0.5, 0.5625, 1, 0.5).func_186670_a(pos));
            } else if (connections == 1) {
                boolean zAxis = north || south;
                double coordinate = north || west ? .5625 : .4375;
                shapes.add((zAxis ? new AxisAlignedBB(.4375, 0, coordinate, .5625, 1, coordinate)
                    : new AxisAlignedBB(coordinate, 0, .4375, coordinate, 1, .5625)).func_186670_a(pos));
                shapes.add((zAxis ? new AxisAlignedBB(.5, 0, Math.min(coordinate, .5), .5,
                    1, Math.max(coordinate, .5)) : new AxisAlignedBB(Math.min(coordinate, .5), 0,
                    .5, Math.max(coordinate, .5), 1, .5)).func_186670_a(pos));
            }
            // Flat caps over the centre post lie just inside the bottom and top of the cell; the
            // 6.25e-5 offset keeps them off the cell faces.
            for (double y : new double[]{6.25e-5, 1.0 - 6.25e-5}) {
                shapes.add(new AxisAlignedBB(.4375, y, .4375, .5625, y, .5625).func_186670_a(pos));
            }
            return shapes;
        }
        return Collections.singletonList(state.func_185900_c(w, pos).func_186670_a(pos));
    }

    /**
     * Adds two rails over x1..x2 and z1..z2, at heights 0.375–0.5625 and 0.75–0.9375, shifted to
     * pos.
     */
    private static void rail(List<AxisAlignedBB> shapes, BlockPos pos, double x1, double z1, double x2, double z2) {
        shapes.add(new AxisAlignedBB(x1, .375, z1, x2, .5625, z2).func_186670_a(pos));
        shapes.add(new AxisAlignedBB(x1, .75, z1, x2, .9375, z2).func_186670_a(pos));
    }

    /**
     * Adds one pane arm as zero-thickness planes. alongZ puts them in the plane x = 0.5, running
     * along z, and otherwise in z = 0.5, running along x. positive picks the 0.5–1 half instead of
     * 0–0.5.
     */
    private static void bar(List<AxisAlignedBB> shapes, BlockPos pos, boolean alongZ, boolean positive) {
        double start = positive ? .5 : 0, end = positive ? 1 : .5;
        for (int[] segment : IRON_BARS_MASK) {
            // Columns 0 and 2 of a row give sixteenths along the arm, mirrored as 1 - n/16 along
            // z, and columns 1 and 3 give sixteenths down from the top. The span is clipped to
            // this arm's half. For example, {2, 0, 4, 16} along x on the negative half gives a =
            // 0.125, b = 0.25 and y from 0 to 1.
            double a = Math.max(start, alongZ ? 1 - segment[2] / 16.0 : segment[0] / 16.0);
            double b = Math.min(end, alongZ ? 1 - segment[0] / 16.0 : segment[2] / 16.0);
            if (a < b) {
                double y1 = 1 - segment[3] / 16.0, y2 = 1 - segment[1] / 16.0;
                shapes.add((alongZ ? new AxisAlignedBB(.5, y1, a, .5, y2, b)
                    : new AxisAlignedBB(a, y1, .5, b, y2, .5)).func_186670_a(pos));
            }
        }
        // An end plane at the cell edge, 0.4375–0.5625 wide, closes the arm.
        double post = positive ? 1 : 0;
        shapes.add((alongZ ? new AxisAlignedBB(.4375, 0, post, .5625, 1, post)
            : new AxisAlignedBB(post, 0, .4375, post, 1, .5625)).func_186670_a(pos));
        // Top and bottom caps cover the arm outside the centre post.
        for (double y : new double[]{6.25e-5, 1 - 6.25e-5}) {
            double a = positive ? .5625 : 0, b = positive ? 1 : .4375;
            shapes.add((alongZ ? new AxisAlignedBB(.4375, y, a, .5625, y, b)
                : new AxisAlignedBB(a, y, .4375, b, y, .5625)).func_186670_a(pos));
        }
    }

    /**
     * Each row is read by bar as {along start, top offset, along end, bottom offset}, all in
     * sixteenths.
     */
    private static final int[][] IRON_BARS_MASK = {
        {2, 0, 4, 16}, {7, 0, 9, 16}, {12, 0, 14, 16}, {4, 2, 7, 4},
        {9, 12, 12, 14}, {0, 7, 2, 9}, {14, 7, 16, 9}
    };
}
