package com.galmerix.dg.proxy;

import com.galmerix.dg.config.FlashSettings;

import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Server-side defaults: no client setup, and incoming server config is ignored.
 */
public class ServerProxy {

    public void init(FMLInitializationEvent event) {}

    public void receiveServerConfig(FlashSettings settings, INetHandler handler) {}
}
