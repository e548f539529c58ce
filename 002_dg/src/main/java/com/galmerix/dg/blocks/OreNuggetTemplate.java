/*
 * Item that sets its names and creative tab, adds itself to ItemsReg.ITEMS when constructed, and
 * has the proxy register its metadata 0 inventory model.
 */
package com.galmerix.dg.blocks;

import com.galmerix.dg.GroundOres;
import com.galmerix.dg.registry.IModelReg;
import com.galmerix.dg.registry.ItemsReg;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class OreNuggetTemplate extends Item implements IModelReg{
	
	public OreNuggetTemplate(String name, CreativeTabs tab) {
		this.setRegistryName(name);
		this.func_77655_b(name);
		this.func_77637_a(tab);
		ItemsReg.ITEMS.add(this);
	}
	@Override
	public void registerModels() {
		GroundOres.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
