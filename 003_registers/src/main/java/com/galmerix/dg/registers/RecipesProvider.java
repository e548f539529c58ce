/*
 * Builds shaped crafting recipes for two ItemRegister items during data generation: a static event
 * handler hands a new RecipesProvider to the event's generator, and the overridden method builds
 * each recipe and sends it to the supplied consumer.
 */
package com.galmerix.dg.registers;

import java.util.function.Consumer;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.IFinishedRecipe;
import net.minecraft.data.RecipeProvider;
import net.minecraft.data.ShapedRecipeBuilder;
import net.minecraft.item.Items;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;

@Mod.EventBusSubscriber
public class RecipesProvider extends RecipeProvider {

    public RecipesProvider(DataGenerator generatorIn) {
        super(generatorIn);

    }

    /**
     * Runs on GatherDataEvent because the class is an event bus subscriber, which is why it must
     * be static.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        event.getGenerator().func_200390_a(new RecipesProvider(event.getGenerator()));
    }

    @Override
    protected void func_200404_a(Consumer<IFinishedRecipe> consumer) {
        // The grid puts '#' down both outer columns and stacks '@', '!' and '$' down the centre
        // column, top to bottom.
        ShapedRecipeBuilder.func_200470_a(ItemRegister.flashLight)
                .func_200462_a('#', Items.field_151042_j) // Iron Ingot
                .func_200462_a('@', Items.field_221849_fI)
                .func_200462_a('!', Items.field_222029_iU)
                .func_200462_a('$', Items.field_221858_em)
                .func_200472_a("#@#")
                .func_200472_a("#!#")
                .func_200472_a("#$#")
                .func_200465_a("has_item", func_200403_a(Items.field_222029_iU))
                .func_200464_a(consumer);

        // '@' fills the four corners and '!' the top and bottom centres. The unlock criterion
        // reuses the first recipe's '!' item.
        ShapedRecipeBuilder.func_200470_a(ItemRegister.smallRedstoneBattery)
                .func_200462_a('#', Items.field_151042_j) // Iron Ingot
                .func_200462_a('@', Items.field_191525_da)
                .func_200462_a('!', Items.field_151043_k) // Gold Ingot
                .func_200462_a('$', Items.field_221858_em)
                .func_200472_a("@!@")
                .func_200472_a("#$#")
                .func_200472_a("@!@")
                .func_200465_a("has_item", func_200403_a(Items.field_222029_iU))
                .func_200464_a(consumer);

    }

}
