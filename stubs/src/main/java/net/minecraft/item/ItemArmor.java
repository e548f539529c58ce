// Stand-in for the game host: an armour piece for one equipment slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    /** An armour material: its name and protection per slot (feet, legs, chest, head). */
    public static class ArmorMaterial {
        private final String name;
        private final int[] reductionAmounts;

        public ArmorMaterial(String name, int[] reductionAmounts) {
            this.name = name;
            this.reductionAmounts = reductionAmounts;
        }

        public int func_78044_b(EntityEquipmentSlot slot) { return reductionAmounts[slot.ordinal() - 2]; }

        @Override public String toString() { return name; }
    }

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_77880_c = renderIndex;
        this.field_77881_a = slot;
        this.field_77879_b = material.func_78044_b(slot);
        func_77625_d(1);
    }
}
