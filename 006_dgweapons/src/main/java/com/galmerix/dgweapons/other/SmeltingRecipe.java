/*
 * Registers nine furnace recipes, each turning one input item into a single-item output stack with
 * an experience value between 0.5 and 0.8. FurnaceRecipes carries no event annotation, so the
 * recipes exist only if a caller invokes it.
 */
package com.galmerix.dgweapons.other;

import com.galmerix.dgweapons.registers.AlmostDoneItemsRegister;
import com.galmerix.dgweapons.registers.ItemsRegister;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class SmeltingRecipe {

	public static void FurnaceRecipes() {
		GameRegistry.addSmelting(ItemsRegister.RAWIRONBLADE, new ItemStack(ItemsRegister.BLUNTIRONBLADE), 0.8F);
		GameRegistry.addSmelting(ItemsRegister.RAWSMALLIRONBLADE, new ItemStack(ItemsRegister.BLUNTSMALLIRONBLADE), 0.7F);
		GameRegistry.addSmelting(ItemsRegister.RAWSTEELKATANABLADE, new ItemStack(ItemsRegister.BLUNTKATANABLADE), 0.6F);
		// The output ItemStack is built without a count, so one Items.field_151042_j comes out per
		// smelt.
		GameRegistry.addSmelting(ItemsRegister.SCRAPMETALX5, new ItemStack(Items.field_151042_j), 0.5F);
		GameRegistry.addSmelting(ItemsRegister.TAMAHAGANEMIX, new ItemStack(ItemsRegister.TAMAHAGANE), 0.6F);
		GameRegistry.addSmelting(ItemsRegister.PLASTICMIX, new ItemStack(ItemsRegister.PLASTIC), 0.7F);
		GameRegistry.addSmelting(ItemsRegister.RAWWHHEAD, new ItemStack(ItemsRegister.WHHEAD), 0.8F);
		// The only output taken from AlmostDoneItemsRegister; every other output comes from
		// ItemsRegister or vanilla Items.
		GameRegistry.addSmelting(ItemsRegister.RAWCROWBAR, new ItemStack(AlmostDoneItemsRegister.ARCROWBAR), 0.7F);
		GameRegistry.addSmelting(ItemsRegister.RAWAXEHEAD, new ItemStack(ItemsRegister.BLUNTAXEHEAD), 0.7F); 
	}
}
