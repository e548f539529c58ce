// Stand-in for the game host: a stack of items with an optional tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(Item.func_150898_a(block)); }

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, 0); }

    /**
     * Damage is stored as given; the game's constructor raises a negative damage to zero.
     */
    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int n) { count = n; }

    public void func_190917_f(int n) { count += n; }

    public void func_190918_g(int n) { count -= n; }

    public int func_77952_i() { return damage; }

    public int func_77958_k() { return item == null ? 0 : item.func_77612_l(); }

    public boolean func_77942_o() { return !func_190926_b() && tag != null; }

    public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) { return func_77973_b().func_77659_a(world, player, hand); }

    /**
     * A custom name in the tag is ignored; the game returns the name stored under display.Name
     * before it falls back to the item's own name.
     */
    public String func_82833_r() { return func_77973_b().func_77653_i(this); }

    /** Same item and damage; two empty stacks are not equal. */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.item == b.item && a.damage == b.damage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b() || !a.func_190926_b() && !b.func_190926_b() && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    @Override public String toString() { return func_190926_b() ? "empty" : count + " x " + item + (damage != 0 ? "@" + damage : ""); }
}
