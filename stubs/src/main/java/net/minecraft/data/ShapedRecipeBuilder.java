// Stand-in for the game host (later data API): builds a shaped recipe; a pattern symbol without a key, a key the
// pattern never uses, a repeated key, rows of unequal width or no pattern at all are refused.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.criterion.ICriterionInstance;
import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class ShapedRecipeBuilder {
    private final Item result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Item> keys = new LinkedHashMap<>();
    private final Map<String, ICriterionInstance> criteria = new LinkedHashMap<>();

    private ShapedRecipeBuilder(IItemProvider result) { this.result = result.func_199767_j(); }

    public static ShapedRecipeBuilder func_200470_a(IItemProvider result) { return new ShapedRecipeBuilder(result); }

    public ShapedRecipeBuilder func_200462_a(Character symbol, IItemProvider item) {
        if (keys.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        keys.put(symbol, item.func_199767_j());
        return this;
    }

    public ShapedRecipeBuilder func_200472_a(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder func_200465_a(String name, ICriterionInstance criterion) {
        // Criteria are only stored and never read here, so a recipe with none still builds; the
        // game's builder refuses such a recipe with an IllegalStateException and writes its
        // criteria into an unlock advancement.
        criteria.put(name, criterion);
        return this;
    }

    public void func_200464_a(Consumer<IFinishedRecipe> consumer) {
        ResourceLocation id = result.getRegistryName();
        if (rows.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        List<Character> unused = new ArrayList<>(keys.keySet());
        for (String row : rows)
            for (char c : row.toCharArray()) {
                if (c != ' ' && !keys.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
                unused.remove((Character) c);
            }
        if (!unused.isEmpty()) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        // No group and no result count are written here; the game's builder adds them when they
        // are set.
        StringBuilder json = new StringBuilder("{\n  \"type\": \"minecraft:crafting_shaped\",\n  \"pattern\": [");
        for (int i = 0; i < rows.size(); i++) json.append(i > 0 ? ", " : "").append('"').append(rows.get(i)).append('"');
        json.append("],\n  \"key\": {");
        int n = 0;
        for (Map.Entry<Character, Item> k : keys.entrySet())
            json.append(n++ > 0 ? "," : "").append("\n    \"").append(k.getKey()).append("\": {\"item\": \"").append(k.getValue().getRegistryName()).append("\"}");
        json.append("\n  },\n  \"result\": {\"item\": \"").append(id).append("\"}\n}\n");
        String text = json.toString();
        consumer.accept(new IFinishedRecipe() {
            @Override public ResourceLocation getId() { return id; }

            @Override public String toJson() { return text; }
        });
    }
}
