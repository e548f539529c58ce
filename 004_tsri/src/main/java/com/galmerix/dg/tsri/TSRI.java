/*
 * Server-side mod entry point that forwards the preInit, init and postInit lifecycle events to the
 * proxy, writes colored startup lines to its logger, and registers the tsvinfo command when a
 * server starts. The loader fills the proxy field with the server or client class named in its
 * annotation. Each lifecycle handler relies on that injection having happened before it runs.
 */
package com.galmerix.dg.tsri;

import com.galmerix.dg.tsri.commands.Commands;
import com.galmerix.dg.tsri.proxy.ServerProxy;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * serverSideOnly together with acceptableRemoteVersions "*" lets clients join whether or not they
 * have the mod installed.
 */
@Mod(modid = TSRI.MODID, name = TSRI.NAME, version = TSRI.VERSION, serverSideOnly = true, acceptableRemoteVersions = "*")
public class TSRI {
    /**
     * -==- Declaring variables -==-
     */

    public static final String MODID = "tsoi";
    public static final String NAME = "Total Server OS Info";
    public static final String VERSION = "1.0.0";

    @Mod.Instance(MODID)
    public static TSRI INSTANCE;

    /**
     * The logger name is MODID in upper case, so "TSOI".
     */
    public static final Logger log = LogManager.getLogger(MODID.toUpperCase());

    /**
     * The field is typed as ServerProxy because ClientProxy extends ServerProxy, so either
     * injected class fits.
     */
    @SidedProxy(clientSide = "com.galmerix.dg.tsri.proxy.ClientProxy", serverSide = "com.galmerix.dg.tsri.proxy.ServerProxy")
    public static ServerProxy proxy;

    /**
     * -==- Main EventHandler -==-
     * This is where the mod starts.
     */

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);

        log.info(TextFormatting.GRAY + "Loading " + TextFormatting.DARK_GRAY + NAME + TextFormatting.YELLOW + " v" + VERSION + TextFormatting.GRAY + " by " + TextFormatting.RED + "ExampleDev_" + TextFormatting.RESET);
        log.info(TextFormatting.DARK_BLUE + "Discord Server: " + TextFormatting.BLUE + "https://chat.example/server-invite" + TextFormatting.RESET);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
        log.info(TextFormatting.DARK_GRAY + NAME + TextFormatting.GRAY + " loaded " + TextFormatting.DARK_GREEN + "successfully" + TextFormatting.GRAY + "!");
    }

    @Mod.EventHandler
    public void serverInit(FMLServerStartingEvent event) {
        // A new command instance is registered on every server-starting event.
        event.registerServerCommand(new Commands());
    }
}
