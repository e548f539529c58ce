// Stand-in for the game host: a block state that asks its block for everything.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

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

    @Override public String toString() { return String.valueOf(block.getRegistryName()); }
}
