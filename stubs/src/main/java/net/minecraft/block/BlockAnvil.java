// Stand-in for the game host: an anvil.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAnvil extends Block {
    public BlockAnvil() { super(Material.field_151576_e); }
}
