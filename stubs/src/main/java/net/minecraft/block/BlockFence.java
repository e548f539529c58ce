// Stand-in for the game host: a fence.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

/**
 * Every side reads false here, while the game's fence computes its connections.
 */
public class BlockFence extends Block {
    public BlockFence() { super(Material.field_151575_d); }

    public static final PropertyBool field_176526_a = new PropertyBool("north");
    public static final PropertyBool field_176525_b = new PropertyBool("east");
    public static final PropertyBool field_176527_M = new PropertyBool("south");
    public static final PropertyBool field_176528_N = new PropertyBool("west");
}
