// Stand-in for the game host: a glass pane.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPane extends Block {
    public BlockPane() { super(Material.field_151592_s); }
}
