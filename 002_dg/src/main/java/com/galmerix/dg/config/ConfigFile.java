/*
 * Holds the mod's tunable settings as public static fields that Forge's @Config system binds to
 * entries in the general category of a file named groundores_v1.0. Field initializers are the
 * defaults, each @Name becomes the entry's key, and the @Comment text is written beside it.
 * Because the type is INSTANCE, loading and syncing write straight into these statics, which other
 * code can read directly. onConfigChangedEvent re-runs that sync after this mod's settings are
 * edited in game.
 */
package com.galmerix.dg.config;

import com.galmerix.dg.GroundOres;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The version suffix is part of the file name, so changing it makes Forge start a new file with
 * defaults rather than read the old one.
 */
@Config(modid = GroundOres.MODID, category = "general", type=Config.Type.INSTANCE, name=GroundOres.MODID+"_v1.0")
public class ConfigFile {
	
	/**
	 * The multiplier is the only float setting; no range annotation is present, so zero or
	 * negative values are accepted as typed.
	 */
	@Name("All ores spawn chance multiplier")
	@Comment("Multiplier for all surface ores spawn (higher = lower spawnratio). Default: 1.00")
	public static float allOresSpawnMultiplier = 1f;
	@Name("Spawn surface emerald ore everywhere")
	@Comment("Default: false")
	public static boolean spawnEmeraldEverywhere = false;
	@Name("Ore placing debug mode")
	@Comment("Generates ores 50 blocks higher for better debugging of spawn rarity and size. Default: false")
	public static boolean orePlacingDebugMode = false;
	
	@Name("Surface diamond ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 400")
	public static int diamondOreSpawnChance = 400;
	@Name("Surface coal ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 120")
	public static int coalOreSpawnChance = 120;
	@Name("Surface emerald ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 170")
	public static int emeraldOreSpawnChance = 170;
	@Name("Surface gold ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 200")
	public static int goldOreSpawnChance = 200;
	@Name("Surface iron ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 150")
	public static int ironOreSpawnChance = 150;
	@Name("Surface lapis ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 130")
	public static int lapisOreSpawnChance = 130;
	@Name("Surface redstone ore spawn chance")
	@Comment("Bigger value = more rare ore (If randomly generated value from 0 to this value = 0, ore will be spawned). Default: 130")
	public static int redstoneOreSpawnChance = 130;
	
	/**
	 * Size caps follow the same per-ore layout as the chances and likewise carry no range limit,
	 * so 0 or negative values are kept as entered.
	 */
	@Name("Maximum size of surface diamond ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 7")
	public static int diamondOreMaxSize = 7;
	@Name("Maximum size of surface coal ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 15")
	public static int coalOreMaxSize = 15;
	@Name("Maximum size of surface emerald ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 5")
	public static int emeraldOreMaxSize = 5;
	@Name("Maximum size of surface gold ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 9")
	public static int goldOreMaxSize = 9;
	@Name("Maximum size of surface iron ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 9")
	public static int ironOreMaxSize = 9;
	@Name("Maximum size of surface lapis ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 14")
	public static int lapisOreMaxSize = 14;
	@Name("Maximum size of surface redstone ore")
	@Comment("Max size of surface ore. It will be generated randomly from size = 1 to size = this value. Default: 13")
	public static int redstoneOreMaxSize = 13;
	
	/**
	 * Drop bounds come in min/max pairs per ore. Nothing here checks that min does not exceed max;
	 * a GroundOreTemplate given such a pair, e.g. min 3 and max 1, returns 3 every time.
	 */
	@Name("Minimum diamond nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 1")
	public static int diamondMinDrop = 1;
	@Name("Maximum diamond nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 2")
	public static int diamondMaxDrop = 2;
	/**
	 * A GroundOreTemplate built from these coal defaults would drop 2 to 5, since nextInt(4)
	 * yields 0..3 added to 2.
	 */
	@Name("Minimum coal nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 2")
	public static int coalMinDrop = 2;
	@Name("Maximum coal nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 5")
	public static int coalMaxDrop = 5;
	@Name("Minimum emerald nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 1")
	public static int emeraldMinDrop = 1;
	@Name("Maximum emerald nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 2")
	public static int emeraldMaxDrop = 2;
	@Name("Minimum gold nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 1")
	public static int goldMinDrop = 1;
	@Name("Maximum gold nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 4")
	public static int goldMaxDrop = 4;
	@Name("Minimum iron nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 2")
	public static int ironMinDrop = 2;
	@Name("Maximum iron nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 5")
	public static int ironMaxDrop = 5;
	@Name("Minimum lapis nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 3")
	public static int lapisMinDrop = 3;
	@Name("Maximum lapis nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 7")
	public static int lapisMaxDrop = 7;
	@Name("Minimum redstone nugget drop ammount")
	@Comment("Min item drop ammount from surface ore. Default: 2")
	public static int redstoneMinDrop = 2;
	@Name("Maximum redstone nugget drop ammount")
	@Comment("Max item drop ammount from surface ore. Default: 7")
	public static int redstoneMaxDrop = 7;
	/**
	 * Each entry is a registry name string; nothing here parses or checks them, so a misspelt name
	 * is simply kept. The array initializer is the default written into a new file.
	 */
	@Name("Replacable blocks")
	@Comment("Allows you to define what blocks can be replaced when generating surface ores. Default: minecraft:stone, minecraft:dirt, minecraft:grass, minecraft:gravel, minecraft:sand, minecraft:snow, minecraft:mycelium")
	public static String [] spawnOnBlocks = new String [] { "minecraft:stone", "minecraft:dirt", "minecraft:grass", "minecraft:gravel", "minecraft:sand", "minecraft:snow", "minecraft:mycelium" };
	
	/**
	 * Non-static, so it only fires once an instance is registered on the event bus, as
	 * GroundOres.init does.
	 */
	@SubscribeEvent
	public void onConfigChangedEvent(OnConfigChangedEvent event) {
		// The event is posted for every mod's config screen, so this check keeps other mods' edits
		// from triggering a resync here.
		if(event.getModID().equals(GroundOres.MODID)) {
			// Sync copies the edited values into the static fields and saves the file; the type
			// must match the INSTANCE given on the class annotation.
			ConfigManager.sync(GroundOres.MODID, Config.Type.INSTANCE);
		}
	}

}
