// Stand-in for the game host: an armour piece for one equipment slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    /** An armour material: its texture name, durability factor and protection per slot (feet, legs, chest, head). */
    public static class ArmorMaterial {
        private final String name, textureName;
        private final int durability, enchantability;
        private final int[] reductionAmounts;
        private final SoundEvent sound;
        private final float toughness;

        public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent sound, float toughness) {
            this.name = name; this.textureName = textureName; this.durability = durability; this.reductionAmounts = reductionAmounts;
            this.enchantability = enchantability; this.sound = sound; this.toughness = toughness;
        }

        public String func_179242_c() { return textureName; }

        public int func_78044_b(EntityEquipmentSlot slot) { return reductionAmounts[slot.ordinal() - 2]; }

        @Override public String toString() { return name; }
    }

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.field_77880_c = renderIndex;
        this.field_77881_a = slot;
        this.field_77879_b = material.func_78044_b(slot);
        func_77625_d(1);
    }

    public ArmorMaterial func_82812_d() { return material; }
}
