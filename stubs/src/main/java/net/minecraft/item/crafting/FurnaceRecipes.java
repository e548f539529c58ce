// Stand-in for the game host: smelting results and their experience.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    /**
     * Starts empty, unlike the game's, which fills in every vanilla smelting recipe when it is
     * built.
     */
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<Item, ItemStack> results = new HashMap<>();
    private final Map<Item, Float> experience = new HashMap<>();

    public static FurnaceRecipes func_77602_a() { return INSTANCE; }

    public synchronized void reset() { results.clear(); experience.clear(); }

    public synchronized void func_151396_a(Item input, ItemStack output, float xp) {
        results.put(input, output);
        experience.put(input, xp);
    }

    public synchronized ItemStack func_151395_a(ItemStack input) { return results.getOrDefault(input.func_77973_b(), ItemStack.field_190927_a); }

    public synchronized float func_151398_b(ItemStack output) {
        for (Map.Entry<Item, ItemStack> e : results.entrySet()) if (ItemStack.func_179545_c(e.getValue(), output)) return experience.get(e.getKey());
        return 0.0F;
    }
}
