/*
 * Creates the one RegionWand instance under the name "regionwand", registers it with the Forge
 * item registry, and on the client binds its inventory model.
 */
package com.galmerix.dg.worlddefender.registers;

import com.galmerix.dg.worlddefender.items.RegionWand;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemRegister 
{ public static final Item regionWand = (new RegionWand("regionwand"));

    public static void register() 
    {
    	ForgeRegistries.ITEMS.register(regionWand);
    }
    
    /**
     * Client-only. The model is keyed by the wand's registry name with the "inventory" variant at
     * metadata 0, so it needs the name that the RegionWand constructor sets.
     */
    @SideOnly(Side.CLIENT)
    public static void registerRender() 
    {
        ModelLoader.setCustomModelResourceLocation(regionWand, 0, new ModelResourceLocation(regionWand.getRegistryName(), "inventory"));
    }
}
