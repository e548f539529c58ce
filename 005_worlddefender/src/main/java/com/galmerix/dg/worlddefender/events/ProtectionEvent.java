/*
 * Guards blocks and some entities inside regions. It prunes explosion block lists and cancels
 * block breaking, block placing, attacks on hanging entities and armor stands, and farmland
 * trampling when a region returned by RegionsUtil.getHandlingRegionsFor for the affected position
 * carries the matching flag. Break and place checks, including the hanging entity and armor stand
 * case, spare players on the region's player list, while explosion and trample checks apply to
 * everyone.
 */
package com.galmerix.dg.worlddefender.events;

import com.galmerix.dg.worlddefender.main.Regions;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityHanging;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "worlddefender")
public class ProtectionEvent {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onExplosion(ExplosionEvent.Detonate event) {
        // Tests each affected position on its own. The break after remove keeps it to one remove
        // per element, since a second remove on the same element would throw IllegalStateException
        // under the Iterator contract.
        Iterator<BlockPos> it = event.getAffectedBlocks().iterator();
        while (it.hasNext()) {
            BlockPos pos = it.next();
            for (Regions region : RegionsUtil.getHandlingRegionsFor(pos, event.getWorld().field_73011_w.getDimension())) {
                if (region.getFlags().contains("explosions")) {
                    it.remove();
                    break;
                }
            }
        }
        // The first iterator is spent, so a fresh one walks the already pruned list, and positions
        // removed above are not seen again.
        it = event.getAffectedBlocks().iterator();
        Entity entity = event.getExplosion().func_94613_c();
        // This pass runs only when func_94613_c returns an EntityCreeper, so creeper-explosions
        // affects only those explosions, while the explosions flag covers all of them.
        if(entity instanceof EntityCreeper){
            while (it.hasNext()) {
                BlockPos pos = it.next();
                for (Regions region : RegionsUtil.getHandlingRegionsFor(pos, event.getWorld().field_73011_w.getDimension())) {
                    if (region.getFlags().contains("creeper-explosions")) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerBreakBlock(BlockEvent.BreakEvent event) {
        for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getPos(), event.getWorld().field_73011_w.getDimension())) {
            if (region.getFlags().contains("break") && !region.isInPlayerList(event.getPlayer())) {
                event.getPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerPlaceBlock(BlockEvent.PlaceEvent event) {
        for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getPos(), event.getWorld().field_73011_w.getDimension())) {
            if (region.getFlags().contains("place") && !region.isInPlayerList(event.getPlayer())) {
                event.getPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onTileentityBreak(AttackEntityEvent event) {
        // Skips when field_72995_K on the target's field_70170_p is true. The dimension here comes
        // from the target's field_71093_bK rather than through field_73011_w.
        if (!event.getTarget().field_70170_p.field_72995_K) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getTarget().func_180425_c(), event.getTarget().field_71093_bK)) {
                // Reuses the break flag for hanging entities and armor stands only, so attacks on
                // any other entity type pass even inside a break region.
                if (region.getFlags().contains("break") && !region.isInPlayerList(event.getEntityPlayer()) && (event.getTarget() instanceof EntityHanging || event.getTarget() instanceof EntityArmorStand)) {
                    event.getEntityPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void farmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getPos(), event.getWorld().field_73011_w.getDimension())) {
            // Has no player-list check and no entity-type check, so trampling is blocked for
            // everything in a farmland-trample region.
            if (region.getFlags().contains("farmland-trample")) {
                event.setCanceled(true);
            }
        }
    }
}
