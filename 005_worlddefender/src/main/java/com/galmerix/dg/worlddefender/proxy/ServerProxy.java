/*
 * Each loading-stage hook here does nothing. ClientProxy extends this class and overrides only
 * preInit, so on the client preInit binds the wand's model and the other three hooks stay empty.
 */
package com.galmerix.dg.worlddefender.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Server side: nothing to set up at any stage.
 */
public class ServerProxy {

    public void preInit(FMLPreInitializationEvent event) {}

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}

    public void serverStarting(FMLServerStartingEvent event) {}
}
