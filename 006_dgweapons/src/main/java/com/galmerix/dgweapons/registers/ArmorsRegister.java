/*
 * Defines one armor material through Forge's EnumHelper and builds four ItemTestArmor pieces on
 * it, one per equipment slot. It then registers the pieces with Forge and binds each one to its
 * inventory model. The material has to exist before the pieces are built, and the field order
 * ensures this because static initializers run from top to bottom.
 */
package com.galmerix.dgweapons.registers;

import com.galmerix.dgweapons.armors.ItemTestArmor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ArmorsRegister {
    /**
     * The arguments are the name, texture prefix, durability factor 40, per-slot protection,
     * enchantability 20, equip sound and toughness 0. The protection array is indexed by slot
     * index, so feet get 1, legs 2, chest 3 and head 1.
     */
    public static final ItemArmor.ArmorMaterial TestArmor = EnumHelper.addArmorMaterial("TestArmor", "dgweapons:testarmor", 40, new int[] {1,2,3,1}, 20, SoundEvents.field_187728_s, 0.0f);
    public static final Item TestArmorHead = new ItemTestArmor("TestArmorHead", TestArmor, 1, EntityEquipmentSlot.HEAD);
    public static final Item TestArmorBody = new ItemTestArmor("TestArmorBody", TestArmor, 1, EntityEquipmentSlot.CHEST);
    public static final Item TestArmorLeg = new ItemTestArmor("TestArmorLeg", TestArmor, 2, EntityEquipmentSlot.LEGS);
    public static final Item TestArmorBoots = new ItemTestArmor("TestArmorBoots", TestArmor, 1, EntityEquipmentSlot.FEET);
    
    public static void register()
    {
    	// Registration order here matches the render order below, one call per armor piece.
    	setRegister(TestArmorHead);
    	setRegister(TestArmorBody);
    	setRegister(TestArmorLeg);
    	setRegister(TestArmorBoots);
    }
    
    /**
     * Each call goes to setRender, which exists only on the client side, in the same order that
     * register() uses.
     */
    public static void registerRender()
    {
    	setRender(TestArmorHead);
    	setRender(TestArmorBody);
    	setRender(TestArmorLeg);
    	setRender(TestArmorBoots);
    }
    
    private static void setRegister(Item item)
    {
        ForgeRegistries.ITEMS.register(item);
    }
    
    @SideOnly(Side.CLIENT)
    private static void setRender(Item item)
    {
        // Binds metadata 0 of the piece to the model named by its registry name with the
        // "inventory" variant.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
