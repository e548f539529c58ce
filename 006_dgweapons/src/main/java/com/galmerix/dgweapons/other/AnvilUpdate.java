/*
 * Cancels the anvil update when DGConfig.adgwremove is on, the left item is one WeaponsRegister
 * has registered and the right item is Items.field_151134_bR.
 */
package com.galmerix.dgweapons.other;

import com.galmerix.dgweapons.configs.DGConfig;
import com.galmerix.dgweapons.registers.WeaponsRegister;

import net.minecraft.init.Items;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AnvilUpdate extends Event {
	@SubscribeEvent
	public void onAnvilUpdate(AnvilUpdateEvent event) {

		if (DGConfig.adgwremove) {
			if (WeaponsRegister.hasItemRegistred(event.getLeft().func_77973_b())
					&& event.getRight().func_77973_b().equals(Items.field_151134_bR)) {
				event.setCanceled(true);
			}
		} else {
			// With the option off the event is set uncanceled; with it on and no match, its state
			// is left as it was.
			event.setCanceled(false);
		}

	}
}
