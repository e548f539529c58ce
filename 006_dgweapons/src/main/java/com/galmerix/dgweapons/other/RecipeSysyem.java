/*
 * Runs once the recipe registry event fires, found through @Mod.EventBusSubscriber on its static
 * handler. It first files mod tools and vanilla items under shared ore dictionary names, then,
 * depending on two DGConfig flags, removes vanilla recipes by name and registers replacement
 * shaped sword recipes. The ore names are registered whatever the config says, while the recipes
 * below name their items directly rather than through these ore names.
 */
package com.galmerix.dgweapons.other;

import com.galmerix.dgweapons.configs.DGConfig;
import com.galmerix.dgweapons.registers.ItemsRegister;
import com.galmerix.dgweapons.registers.ToolsRegister;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.IForgeRegistryModifiable;

@Mod.EventBusSubscriber
public class RecipeSysyem {

    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {

        // Runs on every firing of this event, before and apart from the config checks.
        OreDictionary.registerOre("rock", ItemsRegister.ROCK);

        OreDictionary.registerOre("dgchisel", ToolsRegister.TC1);
        OreDictionary.registerOre("dgchisel", ToolsRegister.TC2);
        OreDictionary.registerOre("dgchisel", ToolsRegister.TC3);
        OreDictionary.registerOre("dgchisel", ToolsRegister.TC4);
        OreDictionary.registerOre("dgchisel", ToolsRegister.TC5);
        OreDictionary.registerOre("dgchisel", ToolsRegister.TC6);

        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO1);
        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO2);
        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO3);
        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO4);
        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO5);
        OreDictionary.registerOre("dgwheatstone", ToolsRegister.TO6);

        // dghammer and dgwrench each get seven tools, while dgchisel and dgwheatstone get six.
        OreDictionary.registerOre("dghammer", ToolsRegister.TH1);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH2);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH3);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH4);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH5);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH6);
        OreDictionary.registerOre("dghammer", ToolsRegister.TH7);

        OreDictionary.registerOre("dgwrench", ToolsRegister.TW1);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW2);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW3);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW4);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW5);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW6);
        OreDictionary.registerOre("dgwrench", ToolsRegister.TW7);

        // Six vanilla Items share the dgmeat name, so a recipe asking for dgmeat accepts any of
        // them.
        OreDictionary.registerOre("dgmeat", Items.field_151147_al);
        OreDictionary.registerOre("dgmeat", Items.field_151078_bh);
        OreDictionary.registerOre("dgmeat", Items.field_151082_bd);
        OreDictionary.registerOre("dgmeat", Items.field_179561_bm);
        OreDictionary.registerOre("dgmeat", Items.field_151076_bf);
        OreDictionary.registerOre("dgmeat", Items.field_179558_bo);

        // The cast is needed because remove is only offered on the modifiable registry interface;
        // it throws ClassCastException if the registry passed in is not modifiable.
        IForgeRegistryModifiable<IRecipe> modRegistry = (IForgeRegistryModifiable<IRecipe>) event.getRegistry();

        if (DGConfig.rremove) {

            // Only the iron_sword entry is removed; the four recipes below are registered under
            // the diamond, golden, stone and wooden sword names.
            modRegistry.remove(new ResourceLocation("minecraft:iron_sword"));


            GameRegistry.addShapedRecipe(new ResourceLocation("minecraft:diamond_sword"),
                    new ResourceLocation(""),
                    new ItemStack(Items.field_151048_u),
                    new Object[]
                    {
                        " B", "HI", 'H', ItemsRegister.DSH, 'B', ItemsRegister.DSB, 'I', Items.field_151042_j
                    }
            );

            GameRegistry.addShapedRecipe(new ResourceLocation("minecraft:golden_sword"),
                    new ResourceLocation(""),
                    new ItemStack(Items.field_151010_B),
                    new Object[]
                    {
                        " B", "HI", 'H', ItemsRegister.GSH, 'B', ItemsRegister.GSB, 'I', Items.field_151042_j
                    }
            );

            GameRegistry.addShapedRecipe(new ResourceLocation("minecraft:stone_sword"),
                    new ResourceLocation(""),
                    new ItemStack(Items.field_151052_q),
                    new Object[]
                    {
                        " B", "HI", 'H', ItemsRegister.SSH, 'B', ItemsRegister.SSB, 'I', ItemsRegister.ROCK
                    }
            );

            GameRegistry.addShapedRecipe(new ResourceLocation("minecraft:wooden_sword"),
                    new ResourceLocation(""),
                    new ItemStack(Items.field_151041_m),
                    new Object[]
                    {
                        " B", "HI", 'H', ItemsRegister.WSH, 'B', ItemsRegister.WSB, 'I', ItemsRegister.ROCK
                    }

            );

        }


        // Checked independently of rremove, and no replacement recipe is added for the removed
        // entry.
        if (DGConfig.eremove) {

            modRegistry.remove(new ResourceLocation("minecraft:enchanting_table"));

        }

    }
}
