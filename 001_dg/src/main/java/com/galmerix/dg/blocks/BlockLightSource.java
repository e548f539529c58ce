/*
 * An air block that emits light and gets a fresh TileEntityLightSource each time one is placed.
 */
package com.galmerix.dg.blocks;

import com.galmerix.dg.FlashLight;
import com.galmerix.dg.tileentity.TileEntityLightSource;

import net.minecraft.block.BlockAir;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockLightSource extends BlockAir implements ITileEntityProvider{
	public BlockLightSource(String name){
		setRegistryName(FlashLight.MODID, name);
		func_149715_a(1.0F);
	}

	/**
	 * BlockAir has no tile entity by default; returning true makes Forge create one through the
	 * method below.
	 */
	@Override
	public boolean hasTileEntity(IBlockState iBlockState) {
		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int i) {
		return new TileEntityLightSource();
	}
}
