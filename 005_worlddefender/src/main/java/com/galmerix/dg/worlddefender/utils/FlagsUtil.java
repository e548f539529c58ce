/*
 * Handles flag commands for named regions. Each method looks the region up in the map returned by
 * RegionSaver.getRegions(), checks flag names against Flags.getFlagsSet(), and answers the player
 * with text components through func_145747_a. Adding and removing change the region and call
 * RegionSaver.save() only after the change succeeds, so a rejected request leaves stored data
 * untouched. The other methods list a region's flags, print fixed help and notes blocks built from
 * translation keys, and return func_70003_b's result for 4 and "wdf".
 */
package com.galmerix.dg.worlddefender.utils;

import com.galmerix.dg.worlddefender.main.Flags;
import com.galmerix.dg.worlddefender.main.RegionSaver;
import com.galmerix.dg.worlddefender.main.Regions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class FlagsUtil
{

    public static void addFlag(String regionName, EntityPlayerMP player, String flag)
    {
        // The key is checked before get, so the lookup below runs only for a known region name; an
        // unknown name gets just the unknown-region message.
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            Regions region = RegionSaver.getRegions().get(regionName);
            // Only names in Flags.getFlagsSet() are accepted. Any other name gets the unknown-flag
            // message plus the formatted list of available flags, and nothing is added or saved.
            if(Flags.getFlagsSet().contains(flag))
            {
                region.addFlag(flag);
                player.func_145747_a(new TextComponentTranslation("message.flags.add", flag));
                // Saving right after the add writes the new flag to storage. If the save were
                // dropped, the change would exist only in memory.
                RegionSaver.save();
            }
            else
            {
                player.func_145747_a(new TextComponentTranslation("message.flags.unknown", flag));
                player.func_145747_a(new TextComponentTranslation(TextFormatting.GOLD + "Available flags: " + TextFormatting.RESET + Flags.getFormattedFlagsList()));
            }
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    public static void getRegionFlags(String regionName, EntityPlayerMP player)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            StringBuilder b = new StringBuilder();
            // The flags are copied to an array so the index can alternate colours: even positions
            // are dark red and odd ones white. For example, flags A, B, C come out as red A, white
            // B, red C, each followed by a space. An empty flag collection sends only the header
            // text.
            Object[] arr = RegionSaver.getRegions().get(regionName).getFlags().toArray();
            for(int i = 0; i < arr.length; i++)
            {
                if(i % 2 == 0)
                    b.append(TextFormatting.DARK_RED + arr[i].toString() + " ");
                else
                    b.append(TextFormatting.WHITE + arr[i].toString() + " ");
            }
            player.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Flags for region " + TextFormatting.RED + regionName + TextFormatting.GOLD + ": " + TextFormatting.RESET + b.toString()));
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    public static boolean isOp(EntityPlayerMP player)
    {
        // Returns whatever func_70003_b gives for the arguments 4 and "wdf"; nothing else is
        // checked here.
        return player.func_70003_b(4, "wdf");
    }

    public static void removeFlag(String regionName, EntityPlayerMP player, String flag)
    {
        if(RegionSaver.getRegions().containsKey(regionName))
        {
            Regions region = RegionSaver.getRegions().get(regionName);
            if(Flags.getFlagsSet().contains(flag))
            {
                // The boolean from region.removeFlag decides the reply. True sends the remove
                // message and saves. False sends message.flags.unknown and writes nothing.
                if(region.removeFlag(flag))
                {
                    player.func_145747_a(new TextComponentTranslation("message.flags.remove", flag));
                    RegionSaver.save();
                }
                else
                {
                    player.func_145747_a(new TextComponentTranslation("message.flags.unknown", flag));
                }
            }
        }
        else
        {
            player.func_145747_a(new TextComponentTranslation("message.region.unknown", regionName));
        }
    }

    public static void sendFlagsNotes(EntityPlayerMP player)
    {
        // Blank components pad the block above and below; the gold header is followed by the five
        // keys notes.flags.1 to notes.flags.5, sent in order.
        player.func_145747_a(new TextComponentTranslation(" "));
        player.func_145747_a(new TextComponentTranslation(TextFormatting.GOLD + "=====[ " + TextFormatting.WHITE + TextFormatting.BOLD + "WD Flags Notes" + TextFormatting.GOLD + " ]====="));
        player.func_145747_a(new TextComponentTranslation("notes.flags.1"));
        player.func_145747_a(new TextComponentTranslation("notes.flags.2"));
        player.func_145747_a(new TextComponentTranslation("notes.flags.3"));
        player.func_145747_a(new TextComponentTranslation("notes.flags.4"));
        player.func_145747_a(new TextComponentTranslation("notes.flags.5"));
        player.func_145747_a(new TextComponentTranslation(" "));
    }

    public static void sendHelpMessage(EntityPlayerMP player)
    {
        // Same layout as the notes block, using the keys help.flags.1 to help.flags.5.
        player.func_145747_a(new TextComponentTranslation(" "));
        player.func_145747_a(new TextComponentTranslation(TextFormatting.GOLD + "=====[ " + TextFormatting.WHITE + TextFormatting.BOLD + "WD Flags Help" + TextFormatting.GOLD + " ]====="));
        player.func_145747_a(new TextComponentTranslation("help.flags.1"));
        player.func_145747_a(new TextComponentTranslation("help.flags.2"));
        player.func_145747_a(new TextComponentTranslation("help.flags.3"));
        player.func_145747_a(new TextComponentTranslation("help.flags.4"));
        player.func_145747_a(new TextComponentTranslation("help.flags.5"));
        player.func_145747_a(new TextComponentTranslation(" "));
    }

}
