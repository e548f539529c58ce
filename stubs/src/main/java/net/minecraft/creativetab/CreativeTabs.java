// Stand-in for the game host: the creative inventory tabs.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> field_78032_a = new ArrayList<>();
    public static final CreativeTabs field_78030_b = vanilla("buildingBlocks");
    public static final CreativeTabs field_78028_d = vanilla("redstone");
    public static final CreativeTabs field_78040_i = vanilla("tools");
    public static final CreativeTabs field_78037_j = vanilla("combat");
    public static final CreativeTabs field_78035_l = vanilla("materials");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a.add(this);
    }

    private static CreativeTabs vanilla(String label) {
        return new CreativeTabs(label) {
            // Every built-in tab made here shows the same item as its icon; the game gives each
            // built-in tab its own icon item.
            @Override public ItemStack func_78016_d() { return new ItemStack(Items.field_151042_j); }
        };
    }

    public String func_78013_b() { return label; }

    public String func_78024_c() { return "itemGroup." + label; }

    public abstract ItemStack func_78016_d();
}
