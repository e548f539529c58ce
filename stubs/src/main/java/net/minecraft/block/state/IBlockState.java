// Stand-in for the game host: one state of a block.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState {
    Block func_177230_c();

    Material func_185904_a();

    boolean func_185914_p();

    boolean func_185917_h();

    boolean func_185915_l();

    int func_185906_d();

    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);
}
