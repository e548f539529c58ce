/*
 * Wires the mod into the Forge lifecycle. Pre-init sets up config networking and registers items,
 * blocks and the block's tile entity. Init runs the side proxy and subscribes the config and
 * common event handlers. Server start and stop take and drop a snapshot of settings in
 * FlashConfig.
 */
package com.galmerix.dg;

import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.events.CommonEventHandler;
import com.galmerix.dg.network.ConfigNetwork;
import com.galmerix.dg.proxy.ServerProxy;
import com.galmerix.dg.registers.BlockRegister;
import com.galmerix.dg.registers.ItemRegister;

import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventHandler;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.network.NetworkCheckHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = FlashLight.MODID, name = FlashLight.NAME, version = FlashLight.VERSION)
public final class FlashLight{
	public static final String MODID = "flashlight";
	public static final String NAME = "Simple Flashlight Port";
	public static final String VERSION = "3.2.7";
	public static final Logger log = LogManager.getLogger(MODID);

	/**
	 * Forge injects ClientProxy on the client and ServerProxy on a dedicated server, so the client
	 * class must be assignable to ServerProxy.
	 */
	@SidedProxy(clientSide = "com.galmerix.dg.proxy.ClientProxy", serverSide = "com.galmerix.dg.proxy.ServerProxy") public static ServerProxy proxy;

	/**
	 * A remote side is accepted only when it reports this mod with exactly the same version
	 * string; a side without the mod yields null from the map and is refused.
	 */
	@NetworkCheckHandler public boolean acceptsRemote(Map<String, String> versions, Side remoteSide){
		return VERSION.equals(versions.get(MODID));
	}

	@EventHandler public void preInit(FMLPreInitializationEvent event){
		ConfigNetwork.initialize();
		ItemRegister.register();
		BlockRegister.register();
		BlockRegister.registerTileEntity();
	}

	@EventHandler public void init(FMLInitializationEvent event){
		proxy.init(event);
		MinecraftForge.EVENT_BUS.register(new FlashConfig());
		MinecraftForge.EVENT_BUS.register(new CommonEventHandler());
		log.info("{} {} loaded (author: LumenSmith)", NAME, VERSION);
	}

	/**
	 * Freezes the config into server settings before the world loads, so config edits made during
	 * a session apply only after a restart.
	 */
	@EventHandler public void serverAboutToStart(FMLServerAboutToStartEvent event){
		FlashConfig.startServer();
	}

	@EventHandler public void serverStopped(FMLServerStoppedEvent event){
		FlashConfig.stopServer();
	}
}
