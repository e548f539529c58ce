// Stand-in for the game host: a block state that asks its block for everything.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import java.util.List;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Forwards each question to its block; unlike the game's state, asking for a property the block
 * lacks gives the property's unset value instead of throwing IllegalArgumentException.
 */
public class BlockStateBase implements IBlockState {
    private final Block block;

    public BlockStateBase(Block block) { this.block = block; }

    @Override public Block func_177230_c() { return block; }

    @Override public Material func_185904_a() { return block.func_149688_o(this); }

    @Override public boolean func_185914_p() { return block.func_149662_c(this); }

    @Override public boolean func_185917_h() { return block.func_149686_d(this); }

    @Override public boolean func_185915_l() { return block.func_149721_r(this); }

    @Override public int func_185906_d() { return block.func_149750_m(this); }

    @Override public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return block.func_176221_a(this, world, pos); }

    @Override public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }

    /**
     * The game's state also lists its property values in brackets after the name.
     */
    @Override public String toString() { return String.valueOf(block.getRegistryName()); }

    /** The stand-in's blocks have one state, so every property reads its unset value. */
    @Override public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return property.unset(); }

    @Override public RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) {
        RayTraceResult hit = func_185900_c(world, pos).func_186670_a(pos).func_72327_a(start, end);
        return hit == null ? null : new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
    }

    @Override public void func_185908_a(World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
        AxisAlignedBB box = func_185900_c(world, pos).func_186670_a(pos);
        if (box.func_72326_a(mask)) boxes.add(box);
    }

    @Override public EnumBlockRenderType func_185901_i() { return func_185904_a() == Material.field_151579_a ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL; }
}
