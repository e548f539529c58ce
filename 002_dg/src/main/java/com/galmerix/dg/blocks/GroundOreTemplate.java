/*
 * A block that, on construction, names itself, joins a creative tab and adds itself plus a
 * matching ItemBlock to the shared BlocksReg and ItemsReg lists, so each instance must be created
 * once and before those lists are consumed. When broken it drops a random-sized stack of the item
 * it was given instead of itself. registerModels asks the proxy to register its inventory model.
 */
package com.galmerix.dg.blocks;

import com.galmerix.dg.GroundOres;
import com.galmerix.dg.registry.BlocksReg;
import com.galmerix.dg.registry.IModelReg;
import com.galmerix.dg.registry.ItemsReg;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class GroundOreTemplate extends Block implements IModelReg {
	
	/**
	 * Drop count bounds, inclusive at both ends, stored exactly as passed.
	 */
	int minDrop, maxDrop;
	Item dropItem;

	public GroundOreTemplate(String name, CreativeTabs tab, Item dropItem, int min, int max) {
		super(Material.field_151576_e);
		this.func_149663_c(name);
		this.setRegistryName(name);
		this.func_149647_a(tab);
		this.func_149711_c(1.5f);
		this.minDrop = min;
		this.maxDrop = max;
		this.dropItem = dropItem;
		BlocksReg.BLOCKS.add(this);
		// The ItemBlock copies the block's registry name, so setRegistryName must run before this
		// line, as it does above.
		ItemsReg.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}
	@Override
	public void registerModels() {
		GroundOres.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// Clearing first means the block never yields itself, only the stack added below.
		drops.clear();
		// The amount is spread evenly over minDrop..maxDrop. A minDrop above maxDrop always gives
		// minDrop.
		drops.add(new ItemStack(dropItem, minDrop + new Random().nextInt(Math.max(maxDrop - minDrop, 0) + 1)));
	}

}
