// Stand-in for the game host: registration helpers for generators, tile entities and recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<Map.Entry<IWorldGenerator, Integer>> GENERATORS = new ArrayList<>();
    public static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new HashMap<>();

    /**
     * Forge's GameRegistry has no such method; here it empties the generator list and the tile
     * entity map.
     */
    public static synchronized void reset() {
        GENERATORS.clear();
        TILE_ENTITIES.clear();
    }

    public static synchronized void registerWorldGenerator(IWorldGenerator generator, int weight) {
        GENERATORS.add(new java.util.AbstractMap.SimpleEntry<>(generator, weight));
        GENERATORS.sort(Comparator.comparing(Map.Entry::getValue));
    }

    /** The registered generators, lowest weight first. */
    public static synchronized List<IWorldGenerator> worldGenerators() {
        List<IWorldGenerator> list = new ArrayList<>();
        for (Map.Entry<IWorldGenerator, Integer> e : GENERATORS) list.add(e.getKey());
        return list;
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation id) { TILE_ENTITIES.put(id, type); }

    /** A shaped recipe from pattern rows followed by symbol and ingredient pairs. */
    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        // The group argument is ignored here, while Forge sets the recipe's group from it.
        ForgeRegistries.RECIPES.register(ShapedRecipes.of(name, output, params));
    }

    public static void addSmelting(Item input, ItemStack output, float xp) { FurnaceRecipes.func_77602_a().func_151396_a(input, output, xp); }
}
