/*
 * Static handlers behind the region commands, each working on the single name-keyed map of regions
 * held by RegionSaver. A handler first checks the region name or the wand selection. It then sends
 * the acting player a translated message and, if it changed the map or a region, calls
 * RegionSaver.save(). The selection comes from the wand's tag: valide marks both corners as set,
 * and x1..z2 hold the corners, which getSelection orders into a box. getHandlingRegionsFor answers
 * which regions decide at a given block.
 */
package com.galmerix.dg.worlddefender.utils;

import com.galmerix.dg.worlddefender.items.RegionWand;
import com.galmerix.dg.worlddefender.main.AxisRegions;
import com.galmerix.dg.worlddefender.main.RegionSaver;
import com.galmerix.dg.worlddefender.main.Regions;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class RegionsUtil
{

    /**
     * The name is looked up before the region is touched, so an unknown name only gets the unknown
     * message and nothing is saved.
     */
    public static void addPlayer(String regionName, EntityPlayerMP player, String playerName)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            // Any name is taken, online or not.
            RegionSaver.getRegions().get(regionName).addPlayer(playerName);
            player.func_145747_a(new TextComponentTranslation("message.region.addplayer", playerName, regionName));
            RegionSaver.save();
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    /**
     * A global region covers every block of its dimension. One that already exists is kept.
     */
    public static void createGlobalRegion(String regionName, int dim)
    {
        // Saving happens only when a region is made, so a repeated call with the same name leaves
        // that region's flags, priority and players as they are.
        if(!RegionSaver.getRegions().containsKey(regionName))
        {
            // The box spans Integer.MIN_VALUE to Integer.MAX_VALUE on each axis.
            RegionSaver.addRegion(new Regions(regionName, new AxisRegions(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE), dim, true));
            RegionSaver.save();
        }
    }

    /**
     * The name is checked before the selection, so a taken name reports "exists" even when no wand
     * is held. The region goes to the dimension of the world the player is in when the command
     * runs.
     */
    public static void createRegion(String regionName, EntityPlayerMP player, ItemStack stack)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            player.func_145747_a(new TextComponentTranslation("message.region.exists", regionName));
        }
        else if(hasSelection(stack))
        {
            RegionSaver.addRegion(new Regions(regionName, getSelection(stack), player.field_70170_p.field_73011_w.getDimension(), false));
            player.func_145747_a(new TextComponentTranslation("message.region.define", regionName));
            RegionSaver.save();
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.wand.noselection"));
        }
    }

    public static void deleteRegion(String regionName, EntityPlayerMP player)
    {
        // Map.remove looks up and removes in one step, and a null result means no region had that
        // name. Any key can be removed this way, the global regions included.
        if(RegionSaver.getRegions().remove(regionName) != null)
        {
            player.func_145747_a(new TextComponentTranslation("message.region.delete", regionName));
            RegionSaver.save();
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    /**
     * The regions of the dimension that hold the position (a global region holds all of it), of
     * which only those sharing the highest priority are kept.
     */
    public static List<Regions> getHandlingRegionsFor(BlockPos pos, int dim)
    {
        List<Regions> handling = new ArrayList<Regions>();
        // This starts below every priority a region can hold bar MIN_VALUE itself, and a region at
        // MIN_VALUE still joins through the equality test below.
        int priority = Integer.MIN_VALUE;
        for(Regions region : RegionSaver.getRegions().values())
        {
            if(region.getDimension() != dim) continue;
            // The Vec3d sits at the block's own corner and the max bound is inclusive, so a box
            // from 600 to 602 holds block 602 but not 603.
            if(!region.getIsGlobal() && !region.getArea().isVecInside(new Vec3d(pos))) continue;
            // A higher priority drops every region kept so far.
            if(region.getPriority() > priority)
            {
                handling.clear();
                priority = region.getPriority();
            }
            // Example: low at priority 0 and high at priority 2 both hold 646 63 646. low is
            // dropped whether it comes first (cleared when high arrives) or later (its 0 no longer
            // matches 2). Two regions both at 0 stay side by side.
            if(region.getPriority() == priority) handling.add(region);
        }
        return handling;
    }

    public static void getPriority(String regionName, EntityPlayerMP player)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            player.func_145747_a(new TextComponentTranslation("message.region.priority", regionName, RegionSaver.getRegions().get(regionName).getPriority()));
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    public static void giveRegionList(EntityPlayerMP player)
    {
        // Each name is followed by one space. With no regions, the message gets an empty string.
        StringBuilder b = new StringBuilder();
        int i = 0;
        // Sorted by name, colours alternating as in the flag lists.
        for(String name : new TreeSet<String>(RegionSaver.getRegions().keySet()))
        {
            // Names at even positions (first, third, and so on) are dark red, and odd ones are
            // white.
            if(i++ % 2 == 0)
                b.append(TextFormatting.DARK_RED + name + " ");
            else
                b.append(TextFormatting.WHITE + name + " ");
        }
        player.func_145747_a(new TextComponentTranslation("message.region.list", b.toString()));
    }

    public static void redefineRegion(String regionName, EntityPlayerMP player, ItemStack stack)
    {
        // An unknown name is reported before the selection is looked at.
        if(!RegionSaver.getRegions().containsKey(regionName))
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
        else if(hasSelection(stack))
        {
            // Only the box changes: the dimension, flags, priority and players stay.
            RegionSaver.getRegions().get(regionName).setArea(getSelection(stack));
            player.func_145747_a(new TextComponentTranslation("message.region.redefine", regionName));
            RegionSaver.save();
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.wand.noselection"));
        }
    }

    public static void removePlayer(String regionName, EntityPlayerMP player, String playerName)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            Regions region = RegionSaver.getRegions().get(regionName);
            // Checking the list first gives a name that is not on it its own noplayer message, and
            // nothing is saved in that case.
            if(region.getPlayerList().contains(playerName))
            {
                region.removePlayer(playerName);
                player.func_145747_a(new TextComponentTranslation("message.region.removeplayer", playerName, regionName));
                RegionSaver.save();
            }
            else
            {
                player.func_145747_a(new TextComponentTranslation("message.region.noplayer", playerName, regionName));
            }
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    public static void sendHelpMessage(EntityPlayerMP player)
    {
        // The blank string and the formatted header are passed as keys. With no translation for
        // them they show as written, framing the four help.main keys: seven lines in all.
        player.func_145747_a(new TextComponentTranslation(" "));
        player.func_145747_a(new TextComponentTranslation(TextFormatting.GOLD + "=====[ " + TextFormatting.WHITE + TextFormatting.BOLD + "WD Help" + TextFormatting.GOLD + " ]====="));
        player.func_145747_a(new TextComponentTranslation("help.main.1"));
        player.func_145747_a(new TextComponentTranslation("help.main.2"));
        player.func_145747_a(new TextComponentTranslation("help.main.3"));
        player.func_145747_a(new TextComponentTranslation("help.main.4"));
        player.func_145747_a(new TextComponentTranslation(" "));
    }

    public static void sendRegionHelpMessage(EntityPlayerMP player)
    {
        // Same frame around nine help.region keys, which makes twelve lines.
        player.func_145747_a(new TextComponentTranslation(" "));
        player.func_145747_a(new TextComponentTranslation(TextFormatting.GOLD + "=====[ " + TextFormatting.WHITE + TextFormatting.BOLD + "WD Regions Help" + TextFormatting.GOLD + " ]====="));
        player.func_145747_a(new TextComponentTranslation("help.region.1"));
        player.func_145747_a(new TextComponentTranslation("help.region.2"));
        player.func_145747_a(new TextComponentTranslation("help.region.3"));
        player.func_145747_a(new TextComponentTranslation("help.region.4"));
        player.func_145747_a(new TextComponentTranslation("help.region.5"));
        player.func_145747_a(new TextComponentTranslation("help.region.6"));
        player.func_145747_a(new TextComponentTranslation("help.region.7"));
        player.func_145747_a(new TextComponentTranslation("help.region.8"));
        player.func_145747_a(new TextComponentTranslation("help.region.9"));
        player.func_145747_a(new TextComponentTranslation(" "));
    }

    public static void setPriorityRegion(String regionName, int priority, EntityPlayerMP player)
    {
        // Any int is accepted, negatives included, and getHandlingRegionsFor only ever compares
        // them.
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            RegionSaver.getRegions().get(regionName).setPriority(priority);
            player.func_145747_a(new TextComponentTranslation("message.region.setpriority", regionName, priority));
            RegionSaver.save();
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    /**
     * Lands the player on top of the ground at the middle of the region, in the same dimension
     * only.
     */
    public static void teleportToRegion(String regionName, EntityPlayerMP player)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            Regions region = RegionSaver.getRegions().get(regionName);
            // Only a region in the player's current dimension can be reached; any other gets the
            // otherdim message.
            if(region.getDimension() == player.field_70170_p.field_73011_w.getDimension())
            {
                AxisRegions area = region.getArea();
                // Example: x 100..110 and z 700..710 give the column 105, 705, and the height
                // lookup there supplies the landing y. For a global region, MIN_VALUE + MAX_VALUE
                // is -1, and -1 / 2 truncates to 0, so the column is 0, 0.
                BlockPos top = player.field_70170_p.func_175645_m(new BlockPos((area.minX + area.maxX) / 2, 0, (area.minZ + area.maxZ) / 2));
                // Adding 0.5 centres the player in the block column, while y is used as returned.
                player.func_70634_a(top.func_177958_n() + 0.5D, top.func_177956_o(), top.func_177952_p() + 0.5D);
                player.func_145747_a(new TextComponentTranslation("message.region.tp", regionName));
            }
            else
            {
                player.func_145747_a(new TextComponentTranslation("message.region.otherdim", regionName));
            }
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    /**
     * True for a region wand whose two corners are both set.
     */
    private static boolean hasSelection(ItemStack stack)
    {
        // The && chain stops early, so a stack without a tag never has its tag read.
        return stack.func_77973_b() instanceof RegionWand && stack.func_77942_o() && stack.func_77978_p().func_74767_n("valide");
    }

    /**
     * Callers run hasSelection first, since this reads the six ints without any check. Corners 1 2
     * 3 and -4 5 6 give min -4 2 3 and max 1 5 6, whichever corner was picked first.
     */
    private static AxisRegions getSelection(ItemStack stack)
    {
        NBTTagCompound nbt = stack.func_77978_p();
        return new AxisRegions(Math.min(nbt.func_74762_e("x1"), nbt.func_74762_e("x2")), Math.min(nbt.func_74762_e("y1"), nbt.func_74762_e("y2")), Math.min(nbt.func_74762_e("z1"), nbt.func_74762_e("z2")),
                Math.max(nbt.func_74762_e("x1"), nbt.func_74762_e("x2")), Math.max(nbt.func_74762_e("y1"), nbt.func_74762_e("y2")), Math.max(nbt.func_74762_e("z1"), nbt.func_74762_e("z2")));
    }

}
