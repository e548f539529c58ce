/*
 * Defines a single-use battery that recharges a flashlight. When used from the off hand while a
 * flashlight is in the main hand, it sets the flashlight's batteryLifeTime to the full configured
 * value and shrinks by one, unless field_75098_d is set on the player's field_71075_bZ. Both sides
 * run the same checks, the client against its received config and the server against its own. Only
 * the side where field_72995_K is false changes the stacks.
 */
package com.galmerix.dg.items;

import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.config.FlashSettings;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemSmallRedstoneBattery extends Item {

	public ItemSmallRedstoneBattery() {
		this.func_77625_d(4);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

		ItemStack stackMainHand = playerIn.func_184586_b(EnumHand.MAIN_HAND);
		ItemStack stackOffHand = playerIn.func_184586_b(EnumHand.OFF_HAND);

		if (handIn == EnumHand.OFF_HAND &&
		    !stackMainHand.func_190926_b() &&
		    !stackOffHand.func_190926_b() &&
		    stackMainHand.func_77973_b() instanceof BaseItemFlashlightClass &&
		    stackOffHand.func_77973_b() instanceof ItemSmallRedstoneBattery) {

			FlashSettings settings = worldIn.field_72995_K ? FlashConfig.CLIENT.current() : FlashConfig.serverSettings();
			int flashBat = stackMainHand.func_77942_o() ?
					stackMainHand.func_77978_p().func_74762_e("batteryLifeTime") : 0;

			// Fails when no config is known yet, when the configured life is zero, or when the
			// flashlight is already at or above full, so a battery is never spent on a full light.
			if (settings == null || settings.batteryLifeTime == 0 || flashBat >= settings.batteryLifeTime) {
				return new ActionResult<>(EnumActionResult.FAIL, stackOffHand);
			}

			if (!worldIn.field_72995_K) {
				if (!stackMainHand.func_77942_o()) {
					stackMainHand.func_77982_d(new NBTTagCompound());
				}
				stackMainHand.func_77978_p().func_74768_a("batteryLifeTime", settings.batteryLifeTime);

				if (!playerIn.field_71075_bZ.field_75098_d) {
					stackOffHand.func_190918_g(1);
				}
			}
			// Reads the hand again instead of reusing stackOffHand, so the returned stack reflects
			// any count change made above.
			return new ActionResult<>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
		}

		return new ActionResult<>(EnumActionResult.FAIL, playerIn.func_184586_b(handIn));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		tooltip.add(I18n.func_135052_a("tooltip.smallredstonebattery.singleUse"));
	}
}
