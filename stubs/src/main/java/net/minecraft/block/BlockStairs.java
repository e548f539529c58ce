// Stand-in for the game host: stairs.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStairs extends Block {
    public BlockStairs() { super(Material.field_151576_e); }
}
