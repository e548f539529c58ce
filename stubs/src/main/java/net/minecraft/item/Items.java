// Stand-in for the game host: the later data API's names for vanilla items, the same item objects.
package net.minecraft.item;

public class Items {
    public static final Item field_151042_j = net.minecraft.init.Items.field_151042_j;
    public static final Item field_151043_k = net.minecraft.init.Items.field_151043_k;
    public static final Item field_191525_da = net.minecraft.init.Items.field_191525_da;
    public static final Item field_221849_fI = net.minecraft.init.Items.GLASS_PANE;
    public static final Item field_222029_iU = net.minecraft.init.Items.REDSTONE;
    public static final Item field_221858_em = net.minecraft.init.Items.REDSTONE_TORCH;
}
