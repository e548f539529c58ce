package com.galmerix.dgweapons.weapons;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A finished weapon of one tier (bad, good or perfect), handed the damage, attack speed and
 * durability of its DGConfig category when WeaponsRegister builds it, so, as with the siekiera
 * classes, later config changes are not seen here.
 */
public class DGWeapon extends ItemSword {
    public float dmg;
    public double aspeed;
    public String tier;

    public DGWeapon(String name, float dmg, double aspeed, int durability, String tier) {
        super(ToolMaterial.IRON);
        this.func_77656_e(durability);
        this.dmg = dmg;
        this.aspeed = aspeed;
        this.tier = tier;
        this.setRegistryName(name);
        this.func_77655_b(name);
    }

    /**
     * Replaces the material's modifiers. The player's base damage (1) and attack speed (4) are
     * added to these, so the tooltip shows the configured damage and speed.
     */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", dmg - 1.0f, 0));
            map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", aspeed - 4.0d, 0));
        }
        return map;
    }

    /**
     * Client-only: this method is stripped from a dedicated server.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a("item.dgweapons:weapon." + tier));
    }
}
