/*
 * Describes one named region: its box, dimension, priority, a global marker, a set of flag names
 * and a list of member player names. It converts to and from an NBT compound whose keys match
 * field by field, and RegionSaver uses that form for saving and loading. Membership checks let
 * players who pass func_70003_b(4, "wdf") count as members regardless of the list.
 */
package com.galmerix.dg.worlddefender.main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.common.util.INBTSerializable;

public class Regions implements INBTSerializable<NBTTagCompound>
{
	/**
	 * Null after the no-argument constructor until deserializeNBT or setArea sets it. serializeNBT
	 * reads area.minX, so it throws NullPointerException if area is still null.
	 */
	AxisRegions area;
	String regionName;
	int dim;
	/**
	 * Only deserializeNBT and setPriority change the default of 0, because the four-argument
	 * constructor leaves it as is.
	 */
	int regionPriority = 0;
	boolean isGlobal;
	/**
	 * A set, so adding the same flag twice keeps one copy.
	 */
	Set<String> flags = new HashSet<String>();
	/**
	 * A list, so duplicate names are kept, and removePlayer removes only the first match.
	 */
	private List<String> playerList = new ArrayList<String>(); //dodani gracze w regionie
	
	public Regions()
	{}
	
	public Regions(String name, AxisRegions area, int dimension, boolean isGlobal)
	{ regionName = name;
	  this.area = area;
	  dim = dimension;
	  this.isGlobal = isGlobal;
	}
	
	public void addFlag(String flag)
	{ flags.add(flag);
	}
	
	public void addPlayer(String name) 
	{ playerList.add(name);
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt) 
	{ regionName = nbt.func_74779_i("name");
	  // The six ints are read in min then max order under the same keys that serializeNBT writes.
	  area = new AxisRegions(nbt.func_74762_e("minX"), nbt.func_74762_e("minY"), nbt.func_74762_e("minZ"), nbt.func_74762_e("maxX"), nbt.func_74762_e("maxY"), nbt.func_74762_e("maxZ"));
	  regionPriority = nbt.func_74762_e("priority");
	  dim = nbt.func_74762_e("dimension");
	  isGlobal = nbt.func_74767_n("isGlobal");
	  // Flags and players are appended to the current collections, so calling this on a populated
	  // object merges rather than replaces them.
	  NBTTagList flagsList = nbt.func_150295_c("flags", 8); //NBT_TAG_STRING = 8
	  for(int i = 0; i < flagsList.func_74745_c(); i++)
	    { flags.add(flagsList.func_150307_f(i));
      }
	  NBTTagList playerLists = nbt.func_150295_c("playerList", 8); //NBT_TAG_STRING = 8
	  for(int i = 0; i < playerLists.func_74745_c(); i++)
	    { playerList.add(playerLists.func_150307_f(i));
      }
	}
	
	public AxisRegions getArea()
	{ return area;
	}
	
	public int getDimension()
	{ return dim;
	}
	
	/**
	 * Returns the live set, so changes by callers alter this region directly.
	 */
	public Set<String> getFlags()
	{ return flags;
	}
	
	public String getName()
	{ return regionName;
	}

	public List<String> getPlayerList() 
	{ return playerList;
	}
	
	public int getPriority() 
	{ return regionPriority;
	}
	
	public boolean getIsGlobal()
	{ return isGlobal;
	}
	
	public boolean isInPlayerList(EntityPlayer player) 
	{   //Jesli ktos ma prawa > 3 (czyli maksymalny, op) to wywalamy metode z wynikiem true
	    // Matches the name by exact string equality, so the comparison is case-sensitive.
	    if(player.func_70003_b(4, "wdf"))
	    {   return true;
	    }
	    else
	    {   return playerList.contains(player.func_70005_c_().toString());
	    }
	}
	
	/**
	 * Returns true only if the flag was present.
	 */
	public boolean removeFlag(String flag)
	{ return flags.remove(flag);
	}
	
	public void removePlayer(String name) 
	{ playerList.remove(name);
	}

	@Override
	public NBTTagCompound serializeNBT() 
	{   NBTTagCompound nbt = new NBTTagCompound();
	    nbt.func_74778_a("name", regionName);
	    nbt.func_74768_a("minX", area.minX);
        nbt.func_74768_a("minY", area.minY);
        nbt.func_74768_a("minZ", area.minZ);
        nbt.func_74768_a("maxX", area.maxX);
        nbt.func_74768_a("maxY", area.maxY);
        nbt.func_74768_a("maxZ", area.maxZ);
        nbt.func_74768_a("priority", regionPriority);
	    nbt.func_74768_a("dimension", dim);
	    nbt.func_74757_a("isGlobal", isGlobal);
	    NBTTagList flagList = new NBTTagList();
	    for (String flag : flags) 
	    {   flagList.func_74742_a(new NBTTagString(flag));
	    }
	    nbt.func_74782_a("flags", flagList);
	    NBTTagList playerLists = new NBTTagList();
	    // Duplicates in playerList are written out as they stand and come back as duplicates on
	    // load.
	    for (String player : playerList) 
	    {   playerLists.func_74742_a(new NBTTagString(player));
	    }
	    nbt.func_74782_a("playerList", playerLists);
	    return nbt;
	}
	
	public void setArea(AxisRegions area)
	{ this.area = area;
	}
	
	public void setName(String name)
	{ regionName = name;
	}

	/**
	 * Stores the caller's list itself rather than copying it.
	 */
	public void setPlayerList(List<String> playerList) 
	{ this.playerList = playerList;
	}
	
	public void setPriority(int priority) 
	{ regionPriority = priority;
	}
}
