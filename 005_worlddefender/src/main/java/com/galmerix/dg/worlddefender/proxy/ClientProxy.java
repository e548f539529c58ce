package com.galmerix.dg.worlddefender.proxy;

import com.galmerix.dg.worlddefender.registers.ItemRegister;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends ServerProxy {

    /**
     * The wand's model is bound in preInit, after WorldDefender has registered the item.
     */
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        ItemRegister.registerRender();
    }
}
