// Stand-in for the game host: two stacks placed in an anvil; a canceled event gives no output.
package net.minecraftforge.event;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right;
    private final String name;
    private ItemStack output = ItemStack.field_190927_a;
    /**
     * Forge's event also has a material cost, left out of this stub.
     */
    private int cost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost) { this.left = left; this.right = right; this.name = name; this.cost = cost; }

    public ItemStack getLeft() { return left; }

    public ItemStack getRight() { return right; }

    public String getName() { return name; }

    public ItemStack getOutput() { return output; }

    public void setOutput(ItemStack output) { this.output = output; }

    public int getCost() { return cost; }

    public void setCost(int cost) { this.cost = cost; }
}
