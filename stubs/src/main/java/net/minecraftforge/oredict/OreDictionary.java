// Stand-in for the game host: groups of stacks under shared ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final Map<String, List<ItemStack>> ORES = new LinkedHashMap<>();

    public static synchronized void reset() { ORES.clear(); }

    public static synchronized void registerOre(String name, Item item) { registerOre(name, new ItemStack(item)); }

    public static synchronized void registerOre(String name, ItemStack stack) { ORES.computeIfAbsent(name, n -> new ArrayList<>()).add(stack); }

    /**
     * Returns a fresh copy that callers may change freely, unlike Forge, which returns a read-only
     * list.
     */
    public static synchronized List<ItemStack> getOres(String name) { return new ArrayList<>(ORES.getOrDefault(name, new ArrayList<>())); }
}
