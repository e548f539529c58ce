// Stand-in for the game host (later data API): writes each recipe a subclass builds to data/NS/recipes/PATH.json.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.util.IItemProvider;

public abstract class RecipeProvider implements IDataProvider {
    protected final DataGenerator field_200413_c;

    public RecipeProvider(DataGenerator generator) { field_200413_c = generator; }

    protected abstract void func_200404_a(Consumer<IFinishedRecipe> consumer);

    protected InventoryChangeTrigger.Instance func_200403_a(IItemProvider item) { return new InventoryChangeTrigger.Instance(item); }

    @Override public void func_200398_a(DirectoryCache cache) {
        Set<Object> seen = new HashSet<>();
        func_200404_a(recipe -> {
            if (!seen.add(recipe.getId())) throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            try {
                // Only the recipe file is written here; the game's provider also writes each
                // recipe's unlock advancement from its criteria.
                cache.write(field_200413_c.func_200391_b().resolve("data/" + recipe.getId().func_110624_b() + "/recipes/" + recipe.getId().func_110623_a() + ".json"), recipe.toJson());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Override public String func_200397_b() { return "Recipes"; }
}
