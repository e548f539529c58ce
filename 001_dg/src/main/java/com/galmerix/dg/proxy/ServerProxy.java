/*
 * Base proxy whose hooks all do nothing, so on a dedicated server lifecycle, rendering and
 * config-receipt calls are no-ops. ClientProxy overrides init, registerItemRenderer and
 * receiveServerConfig with client behaviour.
 */
package com.galmerix.dg.proxy;

import com.galmerix.dg.config.FlashSettings;

import net.minecraft.item.Item;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ServerProxy {

    public void preInit(FMLPreInitializationEvent event) {}

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}

    public void registerItemRenderer(Item item, int meta, String id) {}

    public void receiveServerConfig(FlashSettings settings, INetHandler handler) {}
}
