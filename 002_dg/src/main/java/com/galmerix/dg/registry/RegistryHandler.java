/*
 * Forge event subscriber that hands every entry of ItemsReg.ITEMS and BlocksReg.BLOCKS to the
 * matching game registry. On model registration it asks each entry that implements IModelReg to
 * register its models. Entries must already be in those lists when the events fire.
 */
package com.galmerix.dg.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class RegistryHandler {

    @SubscribeEvent
    public static void itemRegister(RegistryEvent.Register<Item> event) {
        ItemsReg.ITEMS.forEach(event.getRegistry()::register);
    }

    @SubscribeEvent
    public static void blockRegister(RegistryEvent.Register<Block> event) {
        BlocksReg.BLOCKS.forEach(event.getRegistry()::register);
    }

    @SubscribeEvent
    public static void itemsModelRegister(ModelRegistryEvent event) {
        for (Item item : ItemsReg.ITEMS) {
            // Entries that don't implement IModelReg are skipped without error.
            if (item instanceof IModelReg) {
                ((IModelReg) item).registerModels();
            }
        }
        for (Block block : BlocksReg.BLOCKS) {
            if (block instanceof IModelReg) {
                ((IModelReg) block).registerModels();
            }
        }
    }
}
