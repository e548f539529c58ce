// Stand-in for the game host: an axe.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
    public ItemAxe(Item.ToolMaterial material) { super(6.0F, -3.1F, material); }
}
