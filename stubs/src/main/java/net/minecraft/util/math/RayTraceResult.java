// Stand-in for the game host: what a ray hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * A ray hit; the shorter constructors make a block hit, at the origin if no position is given.
 */
public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    private final BlockPos blockPos;

    public RayTraceResult(Vec3d hit, EnumFacing side) { this(Type.BLOCK, hit, side, BlockPos.field_177992_a); }

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hit, side, pos); }

    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72313_a = type; field_72307_f = hit; field_178784_b = side; blockPos = pos;
    }

    public BlockPos func_178782_a() { return blockPos; }
}
