// Stand-in for the game host: the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Only blocks, items and recipes exist here; Forge also exposes biomes, sounds, potions and other
 * registries.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    public static final ForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(IRecipe.class);
}
