/*
 * Forwards client connect and disconnect events to FlashConfig.CLIENT, keyed by the connection's
 * network manager, so settings received from a server are dropped at each new connection and on
 * leaving.
 */
package com.galmerix.dg.client;

import com.galmerix.dg.config.FlashConfig;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public final class ClientConfigEvents{
	@SubscribeEvent public void connected(FMLNetworkEvent.ClientConnectedToServerEvent event){
		FlashConfig.CLIENT.connected(event.getManager());
	}

	@SubscribeEvent public void disconnected(FMLNetworkEvent.ClientDisconnectionFromServerEvent event){
		FlashConfig.CLIENT.disconnected(event.getManager());
	}
}
