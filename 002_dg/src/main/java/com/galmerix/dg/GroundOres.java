/*
 * Entry point that Forge calls through three lifecycle events, in order. preInit logs a banner,
 * hands the event to the side's proxy and registers the world generator. init puts a config
 * listener on the event bus. postInit hands off to the proxy again and logs completion. The static
 * proxy is also read by the block and item templates when they register models.
 */
package com.galmerix.dg;

import com.galmerix.dg.config.ConfigFile;
import com.galmerix.dg.proxy.ServerProxy;
import com.galmerix.dg.world.gen.WorldGen;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = GroundOres.MODID, name = GroundOres.NAME, version = GroundOres.VERSION)
public class GroundOres {
	//PROPERTIES
	public static final String MODID = "groundores";
	public static final String NAME = "GroundOres";
	public static final String VERSION = "1.0.0";
	
	/**
	 * Logger named after the upper-cased mod id, so its output is tagged GROUNDORES.
	 */
	public static Logger log = LogManager.getLogger(MODID.toUpperCase());
	
	/**
	 * Forge fills this field with the client or server proxy class before preInit, depending on
	 * side; since it is typed as ServerProxy, the client class must be assignable to it.
	 */
	@SidedProxy(clientSide = "com.galmerix.dg.proxy.ClientProxy", serverSide = "com.galmerix.dg.proxy.ServerProxy")
	public static ServerProxy proxy;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		log.info(TextFormatting.GRAY + "Loading " + TextFormatting.DARK_GRAY + NAME + TextFormatting.YELLOW + " v" + VERSION + TextFormatting.GRAY + "created by " + TextFormatting.RED + "ModAuthor" + TextFormatting.RESET);
		log.info(TextFormatting.DARK_BLUE + "Discord Server: " + TextFormatting.BLUE + "https://invite.example/server" + TextFormatting.RESET);
		proxy.preInit(event);
		// Weight 0 sets where this generator runs relative to other registered world generators.
		GameRegistry.registerWorldGenerator(new WorldGen(), 0);
	}
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// An instance is registered, not the class, because onConfigChangedEvent is an instance
		// method.
		MinecraftForge.EVENT_BUS.register(new ConfigFile());
	}
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
		log.info(TextFormatting.DARK_GRAY + NAME + TextFormatting.GRAY + " loaded " + TextFormatting.DARK_GREEN + "successfully" + TextFormatting.GRAY + "!");
	}
}
