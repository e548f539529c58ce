// Stand-in for the game host: a tile entity with a lockable inventory.
package net.minecraft.tileentity;

public class TileEntityLockable extends TileEntity {}
