/*
 * Defines a flashlight item that toggles a boolean active flag in its stack tag when used and
 * plays one of two sounds for the new state. It also shows a tooltip with the on/off state and the
 * remaining battery as a percentage. Toggling happens only where field_72995_K is false, and the
 * tag is created on first use. The percentage is measured against the client's received copy of
 * the config, so the tooltip shows a waiting line until that copy arrives.
 */
package com.galmerix.dg.items;

import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.config.FlashSettings;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BaseItemFlashlightClass extends Item{

    public BaseItemFlashlightClass(){
        this.func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

        ItemStack stackInHand = playerIn.func_184586_b(handIn);

        // A main-hand use while a battery sits in the off hand returns PASS without toggling, so
        // the off-hand battery can handle the use as a recharge.
        if(handIn == EnumHand.MAIN_HAND &&
                playerIn.func_184586_b(EnumHand.OFF_HAND).func_77973_b() instanceof ItemSmallRedstoneBattery){
            return new ActionResult<>(EnumActionResult.PASS, stackInHand);
        }

        if(!worldIn.field_72995_K){

            if(!stackInHand.func_77942_o()){
                stackInHand.func_77982_d(new NBTTagCompound());
            }
            NBTTagCompound tag = stackInHand.func_77978_p();

            // Inverts the stored flag and writes it back, and the sound chosen below follows the
            // new value.
            boolean active = !tag.func_74767_n("active");
            tag.func_74757_a("active", active);

            worldIn.func_184133_a(
                    null,
                    playerIn.func_180425_c(),
                    active ? SoundEvents.field_187885_gS : SoundEvents.field_187883_gR,
                    SoundCategory.NEUTRAL,
                    0.1F,
                    1.5F);
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, stackInHand);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        NBTTagCompound tag = stack.func_77978_p();
        tooltip.add(I18n.func_135052_a(
                (tag != null && tag.func_74767_n("active")) ? "tooltip.flashlight.liOn" : "tooltip.flashlight.liOff"
        ));

        FlashSettings settings = FlashConfig.CLIENT.current();
        if (settings == null) {
            tooltip.add(I18n.func_135052_a("tooltip.flashlight.waitingConfig"));
            return;
        }

        int maxLife = settings.batteryLifeTime;
        // A stack without a tag counts as empty, and negative stored values count as zero.
        int currLife = tag == null ? 0 : Math.max(0, tag.func_74762_e("batteryLifeTime"));
        // Long arithmetic keeps currLife * 100 from overflowing. For example, 150 of 600 gives
        // 15000 / 600 = 25%, a stored value above the limit is capped at 100%, and a non-positive
        // limit shows 0%.
        int percent = maxLife <= 0 ? 0 : (int) Math.min(100L, currLife * 100L / maxLife);
        tooltip.add(I18n.func_135052_a("tooltip.flashlight.batLife") + percent + "%");
    }
}
