/*
 * Holds the fixed list of region flag names and exposes it by index, as the shared array, as a
 * fresh set, or as one chat-coloured string.
 */
package com.galmerix.dg.worlddefender.main;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.text.TextFormatting;

public class Flags {
	/**
	 * There are 23 names, and their order fixes the indices that getFlag accepts, 0 to 22. Any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	protected static final String[] allFlags =
    {
        "break",
        "place",
        "pvp",
        "explosions",
        "creeper-explosions",
        "monsters-spawn",
        "animals-spawn",
        "all-mobs-spawn",
        "invincible",
        "damage-animals",
        "damage-monsters",
        "damage-all-mobs",
        "fall-damage",
        "use",
        "allow-containers-access",
        "allow-only-chests-access",
        "allow-npc-use",
        "farmland-trample",
        "enderpearls",
        "item-drop",
        "chatting",
        "block-enter",
        "block-exit"
    };
	
	public static String getFlag(int i)
	{ return allFlags[i];
	}
	
	/**
	 * Returns the array itself, so a caller's change to it alters the list for every user.
	 */
	public static String[] getFlagsArray()
	{ return allFlags;
	}
	
	/**
	 * Builds a new HashSet on each call, so changes to the result stay local.
	 */
	public static Set<String> getFlagsSet()
	{ return new HashSet<String>(Arrays.asList(allFlags));
	}
	
	public static String getFormattedFlagsList()
	{ StringBuilder b = new StringBuilder();
	  // Even indices are dark red and odd ones white, so "break" is red and "place" white. Every
	  // name, the last included, is followed by a space.
	  for(int i=0;i<allFlags.length;i++)
	  { if(i%2==0)
	    { b.append(TextFormatting.DARK_RED+allFlags[i]+" ");
	    }
	    else
	    { b.append(TextFormatting.WHITE+allFlags[i]+" ");
	    }
	  }
	  return b.toString();
	}
}
