// Stand-in for the game host: an ender chest.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockEnderChest extends BlockContainer {
    public BlockEnderChest() { super(Material.field_151576_e); }

    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntity(); }
}
