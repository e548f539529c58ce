// Stand-in for the game host: puts the vanilla blocks, items and recipes into fresh registries.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

public class Bootstrap {
    /**
     * The game's version runs once and loads every vanilla recipe; this one clears the registries
     * on each call and adds only the five swords and the enchanting table.
     */
    public static void register() {
        ForgeRegistries.BLOCKS.clear();
        ForgeRegistries.ITEMS.clear();
        ForgeRegistries.RECIPES.clear();
        FurnaceRecipes.func_77602_a().reset();
        OreDictionary.reset();
        GameRegistry.reset();
        for (Block block : Blocks.ALL) ForgeRegistries.BLOCKS.register(block);
        for (Item item : Items.ALL) ForgeRegistries.ITEMS.register(item);
        sword("wooden_sword", Items.field_151041_m, Blocks.PLANKS);
        sword("stone_sword", Items.field_151052_q, Blocks.COBBLESTONE);
        sword("iron_sword", Items.field_151040_l, Items.field_151042_j);
        sword("golden_sword", Items.field_151010_B, Items.field_151043_k);
        sword("diamond_sword", Items.field_151048_u, Items.DIAMOND);
        GameRegistry.addShapedRecipe(new ResourceLocation("enchanting_table"), null, new ItemStack(Blocks.ENCHANTING_TABLE),
            " B ", "D#D", "###", 'B', Items.BOOK, 'D', Items.DIAMOND, '#', Blocks.OBSIDIAN);
    }

    private static void sword(String name, Item sword, Object material) {
        GameRegistry.addShapedRecipe(new ResourceLocation(name), null, new ItemStack(sword), "X", "X", "#", 'X', material, '#', Items.STICK);
    }
}
