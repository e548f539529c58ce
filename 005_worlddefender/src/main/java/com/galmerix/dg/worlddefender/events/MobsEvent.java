/*
 * Blocks attacks on entities and blocks entity spawning inside regions, based on region flags.
 * onAttackMob runs only on the server side of the target's world. For each region from
 * RegionsUtil.getHandlingRegionsFor, it cancels the attack when a "damage-…" flag matches the
 * target's type group and the attacker is not in that region's player list. onEntitySpawn applies
 * the matching "…-spawn" flags in the same way, but with no player-list exemption. Both handlers
 * subscribe at HIGHEST priority.
 */
package com.galmerix.dg.worlddefender.events;

import static com.galmerix.dg.worlddefender.WorldDefender.MODID;

import com.galmerix.dg.worlddefender.main.Regions;
import com.galmerix.dg.worlddefender.utils.RegionsUtil;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.EntityAmbientCreature;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = MODID)
public class MobsEvent {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttackMob(AttackEntityEvent event)
    {

        // The body runs only when the target world's field_72995_K is false, so no region lookup
        // happens on the other side.
        if (!event.getTarget().field_70170_p.field_72995_K)
        {
            // The loop neither breaks nor returns, so a target that matches several flags or
            // regions gets one "world.protect" message for each match.
            for(Regions r : RegionsUtil.getHandlingRegionsFor(event.getTarget().func_180425_c(), event.getTarget().field_71093_bK)) {
                // Player-list membership is checked per region. A player listed in one region can
                // still be blocked by another region that covers the same position.
                if(r.getFlags().contains("damage-animals") && !r.isInPlayerList(event.getEntityPlayer()))
                {
                    if (event.getTarget() instanceof EntityAgeable || event.getTarget() instanceof EntityAmbientCreature || event.getTarget() instanceof EntityWaterMob || event
                            .getTarget() instanceof EntityGolem)
                    {
                        event.getEntityPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                        event.setCanceled(true);
                    }
                }
                if(r.getFlags().contains("damage-monsters") && !r.isInPlayerList(event.getEntityPlayer()))
                {
                    if (event.getTarget() instanceof EntityMob || event.getTarget() instanceof EntityDragon || event.getTarget() instanceof EntityFlying || event
                            .getTarget() instanceof EntitySlime || event.getTarget() instanceof EntityShulker)
                    {
                        event.getEntityPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                        event.setCanceled(true);
                    }
                }
                // EntityLiving covers both groups above but not players, which extend
                // EntityLivingBase, so player-versus-player attacks are never blocked here.
                if(r.getFlags().contains("damage-all-mobs") && !r.isInPlayerList(event.getEntityPlayer())) {
                    if(event.getTarget() instanceof EntityLiving)
                    {
                        event.getEntityPlayer().func_145747_a(new TextComponentTranslation("world.protect"));
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntitySpawn(EntityJoinWorldEvent spawn){
        // There is no side check here. Each matching flag cancels the spawn when its own type test
        // holds, and no flag clears a cancel that another flag or region has set.
        for(Regions r : RegionsUtil.getHandlingRegionsFor(spawn.getEntity().func_180425_c(), spawn.getEntity().field_71093_bK)) {
            if(r.getFlags().contains("all-mobs-spawn")){
                // Players, dropped items and projectiles are not EntityLiving, so "all-mobs-spawn"
                // never stops them from joining.
                spawn.setCanceled(spawn.isCanceled() || (spawn.getEntity() instanceof EntityLiving));
            }
            if(r.getFlags().contains("animals-spawn")){
                // These type groups match the ones onAttackMob uses for "damage-animals" and
                // "damage-monsters", so a region stops spawning and attacking for the same types.
                spawn.setCanceled(spawn.isCanceled() || (spawn.getEntity() instanceof EntityAgeable || spawn.getEntity() instanceof EntityAmbientCreature || spawn.getEntity() instanceof EntityWaterMob || spawn
                        .getEntity() instanceof EntityGolem));
            }
            if(r.getFlags().contains("monsters-spawn")){
                spawn.setCanceled(spawn.isCanceled() || (spawn.getEntity() instanceof EntityMob || spawn.getEntity() instanceof EntityDragon || spawn.getEntity() instanceof EntityFlying || spawn.getEntity() instanceof EntitySlime || spawn.getEntity() instanceof EntityShulker));
            }
        }
    }
}
