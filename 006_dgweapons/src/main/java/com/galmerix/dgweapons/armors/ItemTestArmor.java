/*
 * Provides an armor item that, when rendered, swaps in a TestArmor model showing only the parts
 * for the slot being drawn, and adds a one-line translated tooltip. Forge calls getArmorModel each
 * time the armor is drawn. A fresh model is built for each call, shaped by armorSlot and by state
 * copied from the renderer's default model.
 */
package com.galmerix.dgweapons.armors;

import com.galmerix.dgweapons.models.TestArmor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemTestArmor extends ItemArmor
{

    /**
     * Material, render index and slot go straight to ItemArmor, so one class covers every piece of
     * a set. name is used both as the registry name and as the argument to func_77655_b.
     */
    public ItemTestArmor(String name, ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn)
    {
        super(materialIn, renderIndexIn, equipmentSlotIn);
        this.func_77655_b(name);
        this.setRegistryName(name);
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    /**
     * Returning null makes Forge draw the default armor model, which happens when either check on
     * itemStack fails.
     */
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, EntityEquipmentSlot armorSlot, ModelBiped defaultModel)
    {
        if (!itemStack.func_190926_b() && itemStack.func_77973_b() instanceof ItemArmor) {
            // Building the models anew on each call keeps one slot's visibility settings from
            // leaking into another slot's render.
            TestArmor armorModel = new TestArmor(0.2F);
            TestArmor armorModelLegs = new TestArmor(1.0F);

            // Which parts show depends on armorSlot. The first part shows only for HEAD, the
            // second never, the next three only for CHEST and the legs only for LEGS and FEET.
            armorModel.field_78116_c.field_78806_j = (armorSlot == EntityEquipmentSlot.HEAD);
            armorModel.field_178720_f.field_78806_j = false;
            armorModel.field_78115_e.field_78806_j = (armorSlot == EntityEquipmentSlot.CHEST || armorSlot == EntityEquipmentSlot.CHEST);
            armorModel.field_178723_h.field_78806_j = (armorSlot == EntityEquipmentSlot.CHEST);
            armorModel.field_178724_i.field_78806_j = (armorSlot == EntityEquipmentSlot.CHEST);
            armorModel.field_178721_j.field_78806_j = (armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET);
            armorModel.field_178722_k.field_78806_j = (armorSlot == EntityEquipmentSlot.LEGS || armorSlot == EntityEquipmentSlot.FEET);

            // Copying these five fields from defaultModel on every call makes the returned model
            // follow the values the renderer set for this wearer.
            armorModel.field_78117_n = defaultModel.field_78117_n;
            armorModel.field_78093_q = defaultModel.field_78093_q;
            armorModel.field_78091_s = defaultModel.field_78091_s;
            armorModel.field_187076_m = defaultModel.field_187076_m;
            armorModel.field_187075_l = defaultModel.field_187075_l;

            armorModelLegs.field_78117_n = defaultModel.field_78117_n;
            armorModelLegs.field_78093_q = defaultModel.field_78093_q;
            armorModelLegs.field_78091_s = defaultModel.field_78091_s;
            armorModelLegs.field_187076_m = defaultModel.field_187076_m;
            armorModelLegs.field_187075_l = defaultModel.field_187075_l;


            return armorModel;
        }
        return null;
    }

    /**
     * SideOnly keeps this override off a dedicated server, where the client-only I18n class is
     * absent.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        tooltip.add(I18n.func_135052_a("item.dgweapons:test.item") );
    }
}
