// Stand-in for the game host (later data API): the "has the item in the inventory" condition.
package net.minecraft.advancements.criterion;

import net.minecraft.util.IItemProvider;

public class InventoryChangeTrigger {
    public static class Instance implements ICriterionInstance {
        private final IItemProvider item;

        public Instance(IItemProvider item) { this.item = item; }

        @Override public String toString() { return "inventory_changed " + item.func_199767_j().getRegistryName(); }
    }
}
