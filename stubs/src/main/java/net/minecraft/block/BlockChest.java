// Stand-in for the game host: a chest, with a lockable inventory.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {
    public BlockChest() { super(Material.field_151575_d); }

    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityLockable(); }
}
