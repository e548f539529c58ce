// Stand-in for the game host: a player's 36 slots and off hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191196_a();
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191196_a();
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
        for (int i = 0; i < 36; i++) field_70462_a.add(ItemStack.field_190927_a);
        field_184439_c.add(ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    /** Merges into stacks of the same item and tag, then fills empty slots; false when some is left over. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (ItemStack slot : field_70462_a) {
            if (stack.func_190916_E() <= 0) break;
            if (ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack)) {
                int room = Math.min(slot.func_77973_b().func_77639_j() - slot.func_190916_E(), stack.func_190916_E());
                if (room > 0) { slot.func_190917_f(room); stack.func_190918_g(room); }
            }
        }
        for (int i = 0; i < field_70462_a.size() && stack.func_190916_E() > 0; i++) {
            if (!field_70462_a.get(i).func_190926_b()) continue;
            int n = Math.min(stack.func_77973_b().func_77639_j(), stack.func_190916_E());
            ItemStack put = stack.func_77946_l();
            put.func_190920_e(n);
            field_70462_a.set(i, put);
            stack.func_190918_g(n);
        }
        // The game's version returns true once any part of the stack is stored, and it tries the
        // held slot and the off-hand slot before the rest; here true means the whole stack fit,
        // and the off hand is never used.
        return stack.func_190916_E() <= 0;
    }
}
