// Stand-in for the game host: a tool made of a material, with its efficiency and attack damage.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemTool extends Item {
    protected float field_77864_a;
    protected float field_77865_bY;
    protected float field_185065_c;
    protected final Item.ToolMaterial field_77862_b;

    /**
     * The game's tool also takes the blocks it mines faster and puts itself in the tools creative
     * tab; this stub keeps neither.
     */
    protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material) {
        field_77862_b = material;
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
        field_77864_a = material.func_77998_b();
        field_77865_bY = attackDamage + material.func_78000_c();
        field_185065_c = attackSpeed;
    }

    /** In the main hand: the tool's attack damage and attack speed. */
    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", field_77865_bY, 0));
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", field_185065_c, 0));
        }
        return map;
    }
}
