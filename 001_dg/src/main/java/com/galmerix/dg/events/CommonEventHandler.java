/*
 * Runs once per player tick to count down the batteryLifeTime value stored in flashlight stacks
 * returned by the two held-item getters, and sends the server config to each player who logs in.
 * Each stored battery value is first clamped to the range from 0 to the server's configured
 * battery life. It is then reduced by one only while the tag's active flag is set.
 */
package com.galmerix.dg.events;

import com.galmerix.dg.config.FlashConfig;
import com.galmerix.dg.items.BaseItemFlashlightClass;
import com.galmerix.dg.network.ConfigNetwork;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Drains flashlight batteries held in either hand on the server side.
 **/

public class CommonEventHandler {

	@SubscribeEvent
	public void onPlayerUpdate(TickEvent.PlayerTickEvent event){
		EntityPlayer player = event.player;
		// Skips the END phase so each tick counts down only once, and skips worlds where
		// field_72995_K is true.
		if (event.phase != TickEvent.Phase.START || player.field_70170_p.field_72995_K) return;

		int batLifeTime = FlashConfig.serverSettings().batteryLifeTime;

		this.consumeBattery(player.func_184614_ca(), batLifeTime);

		this.consumeBattery(player.func_184592_cb(), batLifeTime);
	}

	/**
	 * Send current server config to joining player 
	 */
	@SubscribeEvent
	public void loggedIn(PlayerEvent.PlayerLoggedInEvent event){
		if(event.player instanceof EntityPlayerMP){
			ConfigNetwork.send((EntityPlayerMP) event.player);
		}
	}

	/**
	 * Clamps before decrementing, so a stored 500 under a limit lowered to 300 is written back as
	 * 300, then becomes 299 if the light is active; an empty battery returns early, so the value
	 * never drops below zero.
	 */
	private void consumeBattery(ItemStack stack, int batLifeTime){
		if(!stack.func_190926_b() && 
				(stack.func_77973_b() instanceof BaseItemFlashlightClass) && 
				stack.func_77942_o()) {
			NBTTagCompound tag = stack.func_77978_p();

			int loadedBat = tag.func_74762_e("batteryLifeTime");

			int validLoaded = Math.max(0, Math.min(loadedBat, batLifeTime));
			if (validLoaded != loadedBat) {
				tag.func_74768_a("batteryLifeTime", validLoaded);
			}
			if (validLoaded == 0) return;

			boolean isActive = tag.func_74767_n("active");

			if(!isActive) return;

			tag.func_74768_a("batteryLifeTime", validLoaded - 1);
		}
	}

}
