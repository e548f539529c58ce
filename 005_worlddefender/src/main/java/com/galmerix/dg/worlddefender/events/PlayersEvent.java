/*
 * Enforces per-region player flags through Forge event handlers. Each handler asks
 * RegionsUtil.getHandlingRegionsFor for the regions at a BlockPos and dimension id, then cancels
 * the event when a region carries the matching flag string. For some flags this applies only to
 * players absent from that region's player list. The two tick handlers keep WeakHashMaps of last
 * recorded positions per player, one written outside block-enter regions and one inside block-exit
 * regions, and use them to choose a nearby block to put the player on. Every handler is declared
 * at HIGHEST priority, so it runs before lower-priority listeners on the same bus.
 */
package com.galmerix.dg.worlddefender.events;

import com.galmerix.dg.worlddefender.main.RegionSaver;
import com.galmerix.dg.worlddefender.main.Regions;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "worlddefender")
public class PlayersEvent {
    /**
     * Holds one entry per player, shared by every region: the last BlockPos recorded while the
     * player stood in a block-exit region that does not list them. Weak keys let an entry drop
     * once the player object is no longer otherwise referenced.
     */
    static Map<EntityPlayer, BlockPos> oldPosInside = new WeakHashMap<>();
    /**
     * Holds the last BlockPos recorded while the player was outside some same-dimension
     * block-enter region that does not list them. It is overwritten on every END tick in that
     * state, so it trails the player by at most one tick.
     */
    static Map<EntityPlayer, BlockPos> oldPosOutside = new WeakHashMap<>();

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackEntity(AttackEntityEvent event) {
        // Only player targets are covered, and regions are looked up at the target's position, not
        // the attacker's. The pvp flag has no player-list check, so listed players cannot attack
        // there either, and each matching region sends its own world.protect message.
        if (event.getTarget() instanceof EntityPlayerMP) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getTarget().func_180425_c(), event.getTarget().field_70170_p.field_73011_w.getDimension())) {
                if (region.getFlags().contains("pvp")) {
                    event.getEntityPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChatSend(ServerChatEvent event) {
        if (event.getPlayer() instanceof EntityPlayerMP) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getPlayer().func_180425_c(), event.getPlayer().field_70170_p.field_73011_w.getDimension())) {
                // Listed players may still chat in a chatting region. The lookup uses the sender's
                // position, so two overlapping unlisting regions send the refusal twice.
                if (region.getFlags().contains("chatting") && !region.isInPlayerList(event.getPlayer())) {
                    event.setCanceled(true);
                    event.getPlayer().func_145747_a(new TextComponentTranslation("world.speak"));
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onFall(LivingFallEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getEntityLiving().func_180425_c(), event.getEntityLiving().field_70170_p.field_73011_w.getDimension())) {
                // Needs no player-list check: every server player inside a fall-damage region has
                // the fall event cancelled.
                if (region.getFlags().contains("fall-damage")) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onHurt(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getEntityLiving().func_180425_c(), event.getEntityLiving().field_70170_p.field_73011_w.getDimension())) {
                // Cancels every hurt event for a server player in an invincible region, whatever
                // the damage source.
                if (region.getFlags().contains("invincible")) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void playerDropItem(ItemTossEvent event) {
        // Has no EntityPlayerMP test, unlike the other handlers here, and regions are taken at the
        // tossing player's position.
        for (Regions region : RegionsUtil.getHandlingRegionsFor(event.getPlayer().func_180425_c(), event.getPlayer().field_70170_p.field_73011_w.getDimension())) {
            if (region.getFlags().contains("item-drop") && !region.isInPlayerList(event.getPlayer())) {
                event.setCanceled(true);
                event.getPlayer().field_71071_by.func_70441_a(event.getEntityItem().func_92059_d());
                event.getPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void playerEnterRegion(TickEvent.PlayerTickEvent event) {
        int dim = event.player.field_70170_p.field_73011_w.getDimension();
        BlockPos playerPos = event.player.func_180425_c();
        // Work happens only in the END phase, so each tick is handled once rather than in both
        // START and END.
        if (event.phase == TickEvent.Phase.END) {
            for (Regions region : RegionSaver.getRegions().values()) {
                // The containment test runs before the dimension check, so regions of other
                // dimensions are also tested against these coordinates, but only same-dimension,
                // block-enter regions that do not list the player record a position.
                if (!region.getArea().isVecInside(new Vec3d(event.player.func_180425_c()))) {
                    if (region.getDimension() != dim) continue;
                    if (!region.getFlags().contains("block-enter")) continue;
                    if (region.isInPlayerList(event.player)) continue;
                    oldPosOutside.put(event.player, event.player.func_180425_c());
                }
            }
            // The second pass looks only at regions that contain the player now, and uses the
            // outside position recorded by the first pass.
            for (Regions region : RegionsUtil.getHandlingRegionsFor(playerPos, dim)) {
                double y;
                double z;
                double x;
                BlockPos candidate;
                // Nothing happens until an outside position exists. With a single such region and
                // a player first seen already inside it, there is no entry and the player is not
                // moved.
                if (!region.getFlags().contains("block-enter") || region.isInPlayerList(event.player) || !oldPosOutside.containsKey(event.player)) continue;
                // last position outside the region plus its eight neighbours
                BlockPos[] pos = new BlockPos[9];
                // BlockPos floors its double arguments, and x, y, z come from block coordinates,
                // so the neighbours land on whole blocks. For example, a last outside position of
                // (10, 64, -3) gives (11, 64, -3), (9, 64, -3), (10, 64, -2), (10, 64, -4) and the
                // four diagonals.
                pos[0] = new BlockPos(x = oldPosOutside.get(event.player).func_177958_n(), y = oldPosOutside.get(event.player).func_177956_o(), z = oldPosOutside.get(event.player).func_177952_p());
                pos[1] = new BlockPos(x + 1.0D, y, z);
                pos[2] = new BlockPos(x - 1.0D, y, z);
                pos[3] = new BlockPos(x, y, z + 1.0D);
                pos[4] = new BlockPos(x, y, z - 1.0D);
                pos[5] = new BlockPos(x - 1.0D, y, z + 1.0D);
                pos[6] = new BlockPos(x + 1.0D, y, z - 1.0D);
                pos[7] = new BlockPos(x + 1.0D, y, z + 1.0D);
                pos[8] = new BlockPos(x - 1.0D, y, z - 1.0D);
                // Candidates are tried in array order, starting with the recorded spot itself, and
                // the first one outside this region's area is used. If all nine lie inside, the
                // player is left where they are.
                for (int i = 0; i < pos.length; i++) {
                    candidate = pos[i];
                    if(!region.getArea().isVecInside(new Vec3d(candidate))) {
                        // Adding 0.5 to x and z targets the middle of the block column, while y
                        // stays at the block's base.
                        event.player.func_70634_a(candidate.func_177958_n() + 0.5D, candidate.func_177956_o(), candidate.func_177952_p() + 0.5D);
                        event.player.func_145747_a(new TextComponentTranslation("world.enter"));
                        // Returning ends the whole handler, so at most one relocation happens per
                        // tick even when several regions match.
                        return;
                    }
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void playerLeaveRegion(TickEvent.PlayerTickEvent event) {
        int dim = event.player.field_70170_p.field_73011_w.getDimension();
        BlockPos playerPos = event.player.func_180425_c();
        if (event.phase == TickEvent.Phase.END) {
            for (Regions region : RegionsUtil.getHandlingRegionsFor(playerPos, dim)) {
                // Only block-exit regions that do not list the player take part, and each is one
                // that contains the player's current position.
                if (!region.getFlags().contains("block-exit") || region.isInPlayerList(event.player)) continue;
                // The position is stored before the edge test, so the candidates below are built
                // around this tick's position rather than an earlier one.
                oldPosInside.put(event.player, event.player.func_180425_c());
                // Positions that pass the three-argument isVecInside with 1.0 and -1.0 need no
                // action. Only those that fail it reach the relocation search.
                if(region.getArea().isVecInside(new Vec3d(event.player.func_180425_c()), 1.0, -1.0)) continue;
                double x = oldPosInside.get(event.player).func_177958_n();
                double y = oldPosInside.get(event.player).func_177956_o();
                double z = oldPosInside.get(event.player).func_177952_p();
                // Uses offsets of 2 blocks. For example, (5, 70, 5) yields (7, 70, 5), (3, 70, 5),
                // (5, 70, 7), (5, 70, 3) and the four diagonals at plus or minus 2.
                BlockPos[] pos = {new BlockPos(x, y, z), new BlockPos(x + 2, y, z),
                        new BlockPos(x - 2, y, z), new BlockPos(x, y, z + 2),
                        new BlockPos(x, y, z - 2), new BlockPos(x - 2, y, z + 2),
                        new BlockPos(x + 2, y, z - 2), new BlockPos(x + 2, y, z + 2),
                        new BlockPos(x - 2, y, z - 2)};
                // The first candidate passing the same three-argument test is used. If none
                // passes, nothing is done this tick and the check repeats on the next.
                for (int i = 0; i < pos.length; i++)
                    if(region.getArea().isVecInside(new Vec3d(pos[i]), 1.0, -1.0)){
                        event.player.func_70634_a(pos[i].func_177958_n() + 0.5D, pos[i].func_177956_o(), pos[i].func_177952_p() + 0.5D);
                        event.player.func_145747_a(new TextComponentTranslation("world.leave"));
                        return;
                    }
            }
        }
    }
}
