// Stand-in for the game host: one state of a block.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Unlike the game's IBlockState, this declares no withProperty or getProperties, so a state can be
 * neither changed nor listed.
 */
public interface IBlockState {
    Block func_177230_c();

    Material func_185904_a();

    boolean func_185914_p();

    boolean func_185917_h();

    boolean func_185915_l();

    int func_185906_d();

    IBlockState func_185899_b(IBlockAccess world, BlockPos pos);

    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    @Nullable RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end);

    void func_185908_a(World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean actualState);

    EnumBlockRenderType func_185901_i();
}
