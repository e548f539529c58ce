// Stand-in for the game host: an edible item.
package net.minecraft.item;

public class ItemFood extends Item {
    public ItemFood(int amount, float saturation, boolean isWolfsFavoriteMeat) {}
}
