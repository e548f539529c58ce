// Stand-in for the game host: a sword.
package net.minecraft.item;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
    }
}
