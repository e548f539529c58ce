/*
 * Keeps every region in one static map keyed by name, and ties that map to world save data under
 * the name "worlddefender". On server start the stored instance is looked up or created and kept
 * in INSTANCE. Reading from NBT refills the map, writing serializes it, and save() passes the
 * change through func_76185_a on that instance.
 */
package com.galmerix.dg.worlddefender.main;

import com.galmerix.dg.worlddefender.WorldDefender;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class RegionSaver extends WorldSavedData
{
	/**
	 * INSTANCE is set only by onServerStarting, so save() does nothing before that call.
	 */
	private static RegionSaver INSTANCE;
	
	/**
	 * The map is static and therefore shared by all instances; func_76184_a and func_189551_b both
	 * work on it, not on per-instance state.
	 */
	static final Map<String, Regions> regions = new HashMap<String, Regions>();
	
	/**
	 * A region whose name is already present is ignored, so the first one added under a name is
	 * kept.
	 */
	public static void addRegion(Regions region) 
	{   if(!regions.containsKey(region.getName()))
	    {   regions.put(region.getName(), region);
	    }
	}
	
	public static Map<String, Regions> getRegions() 
	{   return regions;
	}
	
    public static void onServerStarting(FMLServerStartingEvent event) 
    {
        if (!event.getServer().func_130014_f_().field_72995_K) 
        {   WorldDefender.log.info("Loading regions data...");
        	MapStorage storage = event.getServer().func_130014_f_().func_175693_T();
            // Reuses the data saved as "worlddefender" if present; otherwise a new empty instance
            // is created and stored under that name, and the regions of a world loaded before are
            // dropped.
            RegionSaver data = (RegionSaver) storage.func_75742_a(RegionSaver.class, "worlddefender");
            if (data == null) 
            {   regions.clear();
                data = new RegionSaver("worlddefender");
                storage.func_75745_a("worlddefender", data);
            }
            INSTANCE = data;
        }
        
    }

    /**
     * Does nothing when INSTANCE is null.
     */
    public static void save() 
    {   if(INSTANCE != null) 
        {   INSTANCE.func_76185_a();
        }
    }
    
	public RegionSaver(String name) 
	{   super(name);
    }
	
	@Override
    public void func_76184_a(NBTTagCompound nbt) 
    {   regions.clear();
        NBTTagList regionsList = nbt.func_150295_c("wdf-regions", 10); //NBT_TAG_LIST = 9, NBT_TAG_COMPOUND = 10
        for(int i = 0; i < regionsList.func_74745_c(); i++)
        {   Regions region = new Regions();
            // Each region gets a fresh Regions object, because deserializeNBT adds to existing
            // flags and players without clearing them.
            region.deserializeNBT(regionsList.func_150305_b(i));
            regions.put(region.getName(), region);
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) 
    {   NBTTagList regionsList = new NBTTagList();
        // Regions are written in HashMap iteration order, which follows neither insertion nor name
        // order.
        for (Regions region : regions.values()) 
        {   regionsList.func_74742_a(region.serializeNBT());
        }
        compound.func_74782_a("wdf-regions", regionsList);

        return compound;
    }
}
