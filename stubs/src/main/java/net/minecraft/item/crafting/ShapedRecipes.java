// Stand-in for the game host: a shaped crafting recipe: pattern rows and what each symbol stands for.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final List<String> pattern;
    private final Map<Character, Object> keys;
    private final ItemStack output;

    public ShapedRecipes(List<String> pattern, Map<Character, Object> keys, ItemStack output) { this.pattern = pattern; this.keys = keys; this.output = output; }

    /** Reads the loader's argument form: pattern rows, then symbol and ingredient pairs. */
    public static ShapedRecipes of(ResourceLocation name, ItemStack output, Object... params) {
        List<String> rows = new ArrayList<>();
        Map<Character, Object> keys = new LinkedHashMap<>();
        int i = 0;
        while (i < params.length && params[i] instanceof String) rows.add((String) params[i++]);
        for (; i + 1 < params.length; i += 2) keys.put((Character) params[i], params[i + 1]);
        ShapedRecipes recipe = new ShapedRecipes(rows, keys, output);
        recipe.setRegistryName(name);
        return recipe;
    }

    @Override public ItemStack func_77571_b() { return output; }

    @Override public String toString() { return "shaped " + pattern + " " + keys + " -> " + output; }
}
