// Stand-in for the game host: data and behaviour kept at one block position.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.util.math.AxisAlignedBB;

public class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public World func_145831_w() { return field_145850_b; }

    public void func_145834_a(World world) { field_145850_b = world; }

    public BlockPos func_174877_v() { return field_174879_c; }

    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { field_145846_f = true; }

    public double func_145835_a(double x, double y, double z) {
        double dx = field_174879_c.func_177958_n() + 0.5 - x, dy = field_174879_c.func_177956_o() + 0.5 - y, dz = field_174879_c.func_177952_p() + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_145833_n() { return 4096.0D; }

    public boolean shouldRenderInPass(int pass) { return pass == 0; }

    /**
     * Always the unit cube at the position here; Forge's default starts infinite and often takes
     * the block's collision box instead.
     */
    public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(field_174879_c); }

    public boolean hasFastRenderer() { return false; }
}
