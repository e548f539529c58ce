/*
 * Cancels ender teleports of server players who stand in a region flagged enderpearls and are not
 * on its player list, and sends them world.protect. Regions are looked up at the player's current
 * position, not the teleport destination, so teleporting from outside into such a region is not
 * stopped here. Each matching region repeats the message.
 */
package com.galmerix.dg.worlddefender.events;

import com.galmerix.dg.worlddefender.main.Regions;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "worlddefender")
public class TeleportEvent {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void enderTeleport(EnderTeleportEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP)event.getEntityLiving();
            int dim = player.field_70170_p.field_73011_w.getDimension();
            for (Regions region : RegionsUtil.getHandlingRegionsFor(player.func_180425_c(), dim)) {
                if (region.getFlags().contains("enderpearls") && !region.isInPlayerList(player)) {
                    event.setCanceled(true);
                    player.func_145747_a(new TextComponentTranslation("world.protect"));
                }
            }
        }
    }
}
