// Stand-in for the game host: an item type. Uses do nothing unless a subclass says otherwise.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> implements IItemProvider {
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final java.util.UUID field_185050_h = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    protected int field_77777_bU = 64;
    private int maxDamage;
    private String unlocalizedName = "null";
    private CreativeTabs tab;
    protected boolean canRepair = true;
    private final Map<String, Integer> harvestLevels = new HashMap<>();

    public enum ToolMaterial {
        /**
         * Only iron is defined; the game also has wood, stone, diamond and gold.
         */
        IRON(2, 250, 6.0F, 2.0F, 14);

        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, damage;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
            this.harvestLevel = harvestLevel; this.maxUses = maxUses; this.efficiency = efficiency; this.damage = damage; this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }

        public float func_77998_b() { return efficiency; }

        public float func_78000_c() { return damage; }

        public int func_77996_d() { return harvestLevel; }
    }

    public static Item func_150898_a(Block block) { return BLOCK_TO_ITEM.getOrDefault(block, Items.field_190931_a); }

    /**
     * Only registry names are looked up; the game also accepts a numeric item id when the name is
     * not found.
     */
    @Nullable public static Item func_111206_d(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    @Override public Item func_199767_j() { return this; }

    public Item func_77625_d(int size) { field_77777_bU = size; return this; }

    public int func_77639_j() { return field_77777_bU; }

    public Item func_77656_e(int damage) { maxDamage = damage; return this; }

    public int func_77612_l() { return maxDamage; }

    /**
     * This checks the maximum damage only; the game also requires that the item has no subtypes or
     * stacks to one.
     */
    public boolean func_77645_m() { return maxDamage > 0; }

    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }

    public CreativeTabs func_77640_w() { return tab; }

    public Item func_77655_b(String name) { unlocalizedName = name; return this; }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public String func_77657_g(ItemStack stack) { return func_77658_a(); }

    public String func_77653_i(ItemStack stack) { return I18n.func_135052_a(func_77657_g(stack) + ".name").trim(); }

    /**
     * Forge removes the tool class when the level is negative; this stub stores any level and has
     * no getter for it.
     */
    public void setHarvestLevel(String toolClass, int level) { harvestLevels.put(toolClass, level); }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}

    public boolean func_77616_k(ItemStack stack) { return field_77777_bU == 1 && func_77645_m(); }

    /** The attribute changes the item gives in a slot, keyed by attribute name. */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }

    @Nullable public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) { return null; }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
