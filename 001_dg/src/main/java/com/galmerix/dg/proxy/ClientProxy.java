/*
 * Client-side proxy that registers item models, configuration events and a light engine at init,
 * and applies settings received from the server. The light engine is registered under
 * "flashlight:held_flashlights" with a provider for held flashlights. It then listens both on the
 * event bus and for resource reloads. Received settings are applied through FlashConfig.CLIENT,
 * keyed to the connection they arrived on.
 */
package com.galmerix.dg.proxy;

import com.galmerix.dg.FlashLight;
import com.galmerix.dg.client.ClientConfigEvents;
import com.galmerix.dg.client.lighting.FlashlightSourceProvider;
import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.config.FlashSettings;
import com.galmerix.dg.lighting.client.ClientLightEngine;
import com.galmerix.dg.registers.ItemRegister;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.item.Item;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class ClientProxy extends ServerProxy {

     @Override
     public void init(FMLInitializationEvent event)
    {
        ItemRegister.registerRender();
        MinecraftForge.EVENT_BUS.register(new ClientConfigEvents());
        final ClientLightEngine lighting = new ClientLightEngine();
        lighting.registerProvider(new ResourceLocation("flashlight", "held_flashlights"),
                                  new FlashlightSourceProvider());
        // One engine instance serves both roles, so event handling and reload handling share its
        // state.
        MinecraftForge.EVENT_BUS.register(lighting);
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L())
            .func_110542_a(lighting);
    }

    @Override
    public void receiveServerConfig(FlashSettings settings, INetHandler handler)
    {
        // The connection is read from the handler now, before the deferred work runs, and is
        // passed to apply along with the settings.
        final NetworkManager connection = ((NetHandlerPlayClient) handler).func_147298_b();
        Minecraft.func_71410_x().func_152344_a(() -> {
            // apply returns whether the settings were taken, and the log line is written only
            // then.
            if (FlashConfig.CLIENT.apply(connection, settings))
                FlashLight.log.info("Applied server flashlight configuration (all 8 settings)");
        });
    }

    /**
     * id is the model variant, for example "inventory", paired with the item's registry name.
     */
    @Override
    public void registerItemRenderer(Item item, int meta, String id)
    {
        // Binds the model named by the item's registry name with the given variant.
        ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
    }
}
