package com.galmerix.dgweapons.proxy;

import com.galmerix.dgweapons.registers.AlmostDoneItemsRegister;
import com.galmerix.dgweapons.registers.ArmorsRegister;
import com.galmerix.dgweapons.registers.ItemsRegister;
import com.galmerix.dgweapons.registers.ToolsRegister;
import com.galmerix.dgweapons.registers.WeaponsRegister;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class ClientProxy extends CommonProxy {

    /**
     * The models are bound in init, when the game's item model mesher exists and every item has
     * been registered in preInit.
     */
    @Override
    public void init(FMLInitializationEvent event)
    {
        AlmostDoneItemsRegister.registerRender();
        ArmorsRegister.registerRender();
        WeaponsRegister.registerRender();
        ItemsRegister.registerRender();
        ToolsRegister.registerRender();
    }
}
