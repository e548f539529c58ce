/*
 * Builds an axe item whose stats come from the bs entries of DGConfig.SmallAxe. The stats are
 * copied into static fields when the class loads and written into the item by the constructor,
 * which uses the given name for both the registry name and func_77655_b.
 */
package com.galmerix.dgweapons.weapons;

import com.galmerix.dgweapons.configs.DGConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BadSiekiera extends ItemAxe {
    /**
     * Stored one below the configured figure, so a configured 8.0 becomes 7.0.
     */
    public static float dmg = DGConfig.SmallAxe.bsdmg-1.0f;
    public static float efect = DGConfig.SmallAxe.bsefect;
    public static int durability = DGConfig.SmallAxe.bsdurab;

    public BadSiekiera(String name) {
        super(ToolMaterial.IRON);
        this.setHarvestLevel("axe", 4);
        this.func_77656_e(BadSiekiera.durability);
        this.canRepair = true;
        // Assigned after super so these values replace whatever the IRON material constructor
        // stored.
        field_77864_a = efect;
        field_77865_bY = dmg;
        this.setRegistryName(name);
        this.func_77655_b(name);
    }

    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a("item.dgweapons:siekiera.bad"));
    }
}
