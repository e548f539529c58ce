// Stand-in for the game host: a glass pane.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

/**
 * Every side reads false here, while the game's pane computes its connections.
 */
public class BlockPane extends Block {
    public BlockPane() { super(Material.field_151592_s); }

    public static final PropertyBool field_176241_b = new PropertyBool("north");
    public static final PropertyBool field_176242_M = new PropertyBool("east");
    public static final PropertyBool field_176243_N = new PropertyBool("south");
    public static final PropertyBool field_176244_O = new PropertyBool("west");
}
