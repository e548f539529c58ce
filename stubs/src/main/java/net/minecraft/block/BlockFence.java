// Stand-in for the game host: a fence.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFence extends Block {
    public BlockFence() { super(Material.field_151575_d); }
}
