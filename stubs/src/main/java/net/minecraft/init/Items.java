// Stand-in for the game host: the vanilla items the parts and the launcher use, under their vanilla names.
package net.minecraft.init;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSword;

public class Items {
    public static final List<Item> ALL = new ArrayList<>();
    public static final Item field_190931_a = make(new ItemBlock(Blocks.field_150350_a), "air");
    public static final Item field_151042_j = make(new Item(), "iron_ingot");
    public static final Item field_151043_k = make(new Item(), "gold_ingot");
    public static final Item field_151074_bl = make(new Item(), "gold_nugget");
    public static final Item field_191525_da = make(new Item(), "iron_nugget");
    public static final Item DIAMOND = make(new Item(), "diamond");
    public static final Item STICK = make(new Item(), "stick");
    public static final Item BOOK = make(new Item(), "book");
    public static final Item REDSTONE = make(new Item(), "redstone");
    public static final Item REDSTONE_TORCH = make(new Item(), "redstone_torch");
    public static final Item GLASS_PANE = make(new Item(), "glass_pane");
    public static final Item ENDER_PEARL = make(new Item().func_77625_d(16), "ender_pearl");
    public static final Item field_151068_bn = make(new Item().func_77625_d(1), "potion");
    public static final Item field_151134_bR = make(new Item().func_77625_d(1), "enchanted_book");
    /**
     * Every sword here is made from iron, so all of them have 250 uses; the game gives each sword
     * its own material.
     */
    public static final Item field_151040_l = make(new ItemSword(Item.ToolMaterial.IRON), "iron_sword");
    public static final Item field_151048_u = make(new ItemSword(Item.ToolMaterial.IRON), "diamond_sword");
    public static final Item field_151010_B = make(new ItemSword(Item.ToolMaterial.IRON), "golden_sword");
    public static final Item field_151052_q = make(new ItemSword(Item.ToolMaterial.IRON), "stone_sword");
    public static final Item field_151041_m = make(new ItemSword(Item.ToolMaterial.IRON), "wooden_sword");
    public static final Item field_151147_al = make(new ItemFood(3, 0.3F, true), "porkchop");
    public static final Item field_151078_bh = make(new ItemFood(4, 0.1F, true), "rotten_flesh");
    public static final Item field_151082_bd = make(new ItemFood(3, 0.3F, true), "beef");
    public static final Item field_179561_bm = make(new ItemFood(2, 0.3F, true), "mutton");
    public static final Item field_151076_bf = make(new ItemFood(2, 0.3F, true), "chicken");
    public static final Item field_179558_bo = make(new ItemFood(3, 0.3F, true), "rabbit");

    static {
        // Every block except air gets a plain ItemBlock here; the game uses item subclasses for
        // some blocks, such as anvil and leaves.
        for (Block block : Blocks.ALL) if (block != Blocks.field_150350_a) make(new ItemBlock(block), block.getRegistryName().func_110623_a());
    }

    private static Item make(Item item, String name) {
        ALL.add(item);
        return item.setRegistryName("minecraft", name).func_77655_b(name);
    }
}
