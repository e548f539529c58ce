/*
 * Holds the light-source block and registers it and its tile entity under the "flashlight"
 * namespace. The block is built once when the class loads, so register always adds that same
 * instance.
 */
package com.galmerix.dg.registers;

import com.galmerix.dg.blocks.BlockLightSource;
import com.galmerix.dg.tileentity.TileEntityLightSource;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

public final class BlockRegister {

    private BlockRegister() {}

    public static final Block lightSource = new BlockLightSource("lightsource");

    public static void register()
    {
        ForgeRegistries.BLOCKS.register(lightSource);
    }

    public static void registerTileEntity()
    {
        // The tile entity is keyed as "flashlight:light_source", so saved worlds depend on this
        // name staying unchanged.
        GameRegistry.registerTileEntity(TileEntityLightSource.class,
                new ResourceLocation("flashlight", "light_source"));
    }
}
