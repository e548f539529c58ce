/*
 * Forge mod entry point that connects the mod to each stage of loading. Forge calls preInit, init
 * and postInit in that order, then serverInit when a server starts, and each one forwards to the
 * proxy for the running side. preInit also registers items and a PlayersEvent listener. serverInit
 * hands the event to RegionSaver, registers MainCommand and creates one global region for each
 * registered dimension type.
 */
package com.galmerix.dg.worlddefender;

import com.galmerix.dg.worlddefender.commands.MainCommand;
import com.galmerix.dg.worlddefender.events.PlayersEvent;
import com.galmerix.dg.worlddefender.main.RegionSaver;
import com.galmerix.dg.worlddefender.proxy.ServerProxy;
import com.galmerix.dg.worlddefender.registers.ItemRegister;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = WorldDefender.MODID, version = WorldDefender.VERSION)
public class WorldDefender {

    public static final String MODID = "worlddefender";
    public static final String NAME = "World Defender";
    public static final String VERSION = "1.2.0";

    /**
     * The logger name is MODID upper-cased, so its lines are tagged WORLDDEFENDER.
     */
    public static final Logger log = LogManager.getLogger(MODID.toUpperCase());

    /**
     * Forge sets this static field before any lifecycle handler runs, picking the client class on
     * a client and the server class on a dedicated server. Because the field is typed ServerProxy,
     * the client class has to be assignable to ServerProxy.
     */
    @SidedProxy(clientSide = "com.galmerix.dg.worlddefender.proxy.ClientProxy", serverSide = "com.galmerix.dg.worlddefender.proxy.ServerProxy")
    public static ServerProxy proxy;

    @Mod.EventHandler
    void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    void preInit(FMLPreInitializationEvent event) {
        log.info("" + TextFormatting.GRAY + "Loading " + TextFormatting.DARK_GRAY + NAME + TextFormatting.YELLOW + " v" + VERSION + TextFormatting.GRAY + " by " + TextFormatting.RED + "ModAuthor" + TextFormatting.RESET);
        log.info(TextFormatting.DARK_BLUE + "Discord Server: " + TextFormatting.BLUE + "https://invite.example/server" + TextFormatting.RESET);
        ItemRegister.register();
        proxy.preInit(event);

        // PlayersEvent is registered as an object, so the bus calls its non-static @SubscribeEvent
        // methods. The other two listener classes rely on @Mod.EventBusSubscriber and static
        // handlers instead.
        MinecraftForge.EVENT_BUS.register(new PlayersEvent());
    }

    @Mod.EventHandler
    void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
        log.info(TextFormatting.DARK_GRAY + NAME + TextFormatting.GRAY + " loaded " + TextFormatting.DARK_GREEN + "successfully" + TextFormatting.GRAY + "!");
    }

    @Mod.EventHandler
    void serverInit(FMLServerStartingEvent event) {
        proxy.serverStarting(event);
        RegionSaver.onServerStarting(event);

        event.registerServerCommand(new MainCommand());

        // This loop runs on every server start, after RegionSaver has received the event. For each
        // dimension type it builds the name from "global_" plus func_186065_b, and passes
        // func_186068_a as the second argument.
        for (DimensionType dim : DimensionManager.getRegisteredDimensions().keySet()) {
        	log.debug("Test: {}", dim);
        	RegionsUtil.createGlobalRegion("global_" + dim.func_186065_b(), dim.func_186068_a());
        }
    }

    /**
     * Forge injects the loaded mod object into this field.
     */
    @Mod.Instance(MODID)
    public static WorldDefender INSTANCE;

}
