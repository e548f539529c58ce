/*
 * Lifecycle hooks for preInit, init and postInit that do nothing here; ClientProxy overrides init
 * to bind item models, the only stage with client work.
 */
package com.galmerix.dgweapons.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Dedicated server: nothing to set up at any stage.
 */
public class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {}

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}
}
