/*
 * Adds one ItemsRegister.FLAX to the drops of harvested Blocks.field_150398_cm blocks at random.
 */
package com.galmerix.dgweapons.other;

import com.galmerix.dgweapons.registers.ItemsRegister;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockDrop extends Event {

	@SubscribeEvent
	public void onHarvestDoublePlant(BlockEvent.HarvestDropsEvent harvest) {

		// nextInt(150) yields 0 to 149, so 20 of 150 outcomes pass, about 13.3% per harvest; the
		// draw happens only after the block matches.
		if (harvest.getState().func_177230_c().equals(Blocks.field_150398_cm)
				&& (harvest.getWorld().field_73012_v.nextInt(150) < 20)) {

			harvest.getDrops().add(new ItemStack(ItemsRegister.FLAX, 1));
		}
	}	
}
