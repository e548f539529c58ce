/*
 * Stops players from interacting with blocks, entities, items and empty air inside regions that
 * carry the "use" flag. Every handler subscribes at HIGHEST priority and passes its event to
 * blockUseInteract. That method checks each region returned by RegionsUtil.getHandlingRegionsFor
 * for the event position and dimension. Listed players, food and a few specific blocks and items
 * always pass. Three opt-in flags let certain targets through, but only with an empty hand.
 * Anything else is canceled with a "world.protect" message.
 */
package com.galmerix.dg.worlddefender.events;

import static com.galmerix.dg.worlddefender.WorldDefender.MODID;

import com.galmerix.dg.worlddefender.main.Regions;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.tileentity.TileEntityLockable;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = MODID)
public class InteractEvent {
	/**
	 * Walks every region covering the position and never undoes a cancel. So if one region lets
	 * the event through with continue, a later region can still cancel it.
	 */
	static void blockUseInteract(PlayerInteractEvent interactEvent) {
		int dim = interactEvent.getWorld().field_73011_w.getDimension();

		for(Regions rg : RegionsUtil.getHandlingRegionsFor(interactEvent.getPos(), dim)) {
			// A region without "use" places no limits here, so a position covered only by such
			// regions is never canceled.
			if(!rg.getFlags().contains("use")) continue;

			// Members of the region's player list pass this region, but they are still checked
			// against the other regions.
			if(rg.isInPlayerList(interactEvent.getEntityPlayer())) continue;
			if(interactEvent.getItemStack().func_77973_b() instanceof ItemFood) continue;
			if(interactEvent.getWorld().func_180495_p(interactEvent.getPos()).func_177230_c() == Blocks.field_150462_ai) continue;
			// Two items pass, Items.field_151068_bn and the item found by id
			// "toughasnails:purified_water_bottle", together with the single block tested just
			// above.
			if(interactEvent.getItemStack().func_77973_b() == Items.field_151068_bn
					|| interactEvent.getItemStack().func_77973_b() == Item.func_111206_d("toughasnails:purified_water_bottle")) continue;

			// There are three opt-in exceptions: containers, anvils and lockable tile entities;
			// only chests and ender chests; or a creature, not a monster, near the block. The creature box
			// is one block wide and two tall around the block's corner coordinates. For example,
			// position (10, 64, -3) gives x 9.5 to 10.5, y 63 to 65 and z -3.5 to -2.5.
			if(
					(rg.getFlags().contains("allow-containers-access") &&
							(interactEvent.getWorld().func_180495_p(interactEvent.getPos()).func_177230_c() instanceof BlockContainer
							|| interactEvent.getWorld().func_180495_p(interactEvent.getPos()).func_177230_c() instanceof BlockAnvil
							|| interactEvent.getWorld().func_175625_s(interactEvent.getPos()) instanceof TileEntityLockable))
							||
					(rg.getFlags().contains("allow-only-chests-access") &&
							(interactEvent.getWorld().func_180495_p(interactEvent.getPos()).func_177230_c() instanceof BlockChest
							|| interactEvent.getWorld().func_180495_p(interactEvent.getPos()).func_177230_c() instanceof BlockEnderChest))
							||
					(rg.getFlags().contains("allow-npc-use") &&
							(!interactEvent.getWorld().func_72872_a(EntityCreature.class, new AxisAlignedBB(interactEvent.getPos().func_177958_n() - 0.5,
									interactEvent.getPos().func_177956_o() - 1, interactEvent.getPos().func_177952_p() - 0.5,
									interactEvent.getPos().func_177958_n() + 0.5, interactEvent.getPos().func_177956_o() + 1,
									interactEvent.getPos().func_177952_p() + 0.5)).isEmpty() &&
							!(interactEvent.getWorld().func_72872_a(EntityCreature.class, new AxisAlignedBB(interactEvent.getPos().func_177958_n() - 0.5,
									interactEvent.getPos().func_177956_o() - 1, interactEvent.getPos().func_177952_p() - 0.5,
									interactEvent.getPos().func_177958_n() + 0.5, interactEvent.getPos().func_177956_o() + 1,
									interactEvent.getPos().func_177952_p() + 0.5)).stream().allMatch(e -> e instanceof EntityMob))))
					)
			{
					// An allowed target still needs func_190926_b() to be true. Otherwise the
					// event is canceled and the "message.itemhand.needempty" text asks the player
					// to empty their hand.
					if (!interactEvent.getItemStack().func_190926_b())
					{
						interactEvent.setCanceled(true);
						// The message is sent only for the main-hand event, so an interaction that
						// also fires for the off hand does not repeat the text.
						if (interactEvent.getHand() == EnumHand.MAIN_HAND) interactEvent.getEntityPlayer().func_145747_a(new TextComponentTranslation("message.itemhand.needempty"));
					}
					// This skips the shared cancel below. If the hand check above already canceled
					// the event, that cancel stays in place.
					continue;
			}  else {
				// This is the default path: no opt-in flag matched, so the interaction is blocked.
				interactEvent.setCanceled(true);
				if (interactEvent.getHand() == EnumHand.MAIN_HAND) interactEvent.getEntityPlayer()
						.func_145747_a(new TextComponentTranslation("world.protect"));
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerBlockClickEvent(PlayerInteractEvent.RightClickBlock interactEvent){
		blockUseInteract(interactEvent);
	}

	/**
	 * The bus also delivers every PlayerInteractEvent subclass to this base-type handler. Each
	 * event that has a handler of its own below therefore reaches blockUseInteract twice.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerInteractEvent(PlayerInteractEvent interactEvent) {
		blockUseInteract(interactEvent);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.EntityInteract interactEvent){
		blockUseInteract(interactEvent);
	}

	/**
	 * These overloads share one name; the bus tells them apart by parameter type, so each subclass
	 * gets its own subscription.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.EntityInteractSpecific interactEvent){
		blockUseInteract(interactEvent);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.LeftClickBlock interactEvent){
		blockUseInteract(interactEvent);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.LeftClickEmpty interactEvent){
		blockUseInteract(interactEvent);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.RightClickEmpty interactEvent){
		blockUseInteract(interactEvent);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPlayerItemClickEvent(PlayerInteractEvent.RightClickItem interactEvent){
		blockUseInteract(interactEvent);
	}
}
