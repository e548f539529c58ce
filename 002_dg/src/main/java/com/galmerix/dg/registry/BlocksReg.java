/*
 * Holds the mod's seven ground-ore blocks as static constants. Each is a GroundOreTemplate given a
 * name, a creative tab, the item it drops, and minimum and maximum drop counts from ConfigFile.
 * Those counts are read once, when this class first initializes, so ConfigFile must be loaded
 * before anything touches BlocksReg. Reading the ItemsReg nuggets here makes ItemsReg initialize
 * first.
 */
package com.galmerix.dg.registry;

import com.galmerix.dg.blocks.GroundOreTemplate;
import com.galmerix.dg.config.ConfigFile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;

public class BlocksReg {

    /**
     * RegistryHandler registers every block in this list and asks the ones that implement
     * IModelReg for models, so blocks must be in it before those events fire.
     */
    public static final List<Block> BLOCKS = new ArrayList<>();

    public static final Block GROUND_DIAMOND_ORE =
            new GroundOreTemplate("ground_diamond_ore", CreativeTabs.field_78030_b, ItemsReg.DIAMOND_NUGGET, ConfigFile.diamondMinDrop, ConfigFile.diamondMaxDrop);
    public static final Block GROUND_COAL_ORE = new GroundOreTemplate("ground_coal_ore", CreativeTabs.field_78030_b, ItemsReg.COAL_NUGGET, ConfigFile.coalMinDrop, ConfigFile.coalMaxDrop);
    public static final Block GROUND_EMERALD_ORE = new GroundOreTemplate("ground_emerald_ore", CreativeTabs.field_78030_b, ItemsReg.EMERALD_NUGGET, ConfigFile.emeraldMinDrop, ConfigFile.emeraldMaxDrop);
    /**
     * Gold and iron drop items from the game's own Items class instead of ItemsReg nuggets.
     */
    public static final Block GROUND_GOLD_ORE = new GroundOreTemplate("ground_gold_ore", CreativeTabs.field_78030_b, Items.field_151074_bl, ConfigFile.goldMinDrop, ConfigFile.goldMaxDrop);
    public static final Block GROUND_IRON_ORE = new GroundOreTemplate("ground_iron_ore", CreativeTabs.field_78030_b, Items.field_191525_da, ConfigFile.ironMinDrop, ConfigFile.ironMaxDrop);
    public static final Block GROUND_LAPIS_ORE = new GroundOreTemplate("ground_lapis_ore", CreativeTabs.field_78030_b, ItemsReg.LAPIS_NUGGET, ConfigFile.lapisMinDrop, ConfigFile.lapisMaxDrop);
    public static final Block GROUND_REDSTONE_ORE = new GroundOreTemplate("ground_redstone_ore", CreativeTabs.field_78030_b, ItemsReg.REDSTONE_NUGGET, ConfigFile.redstoneMinDrop, ConfigFile.redstoneMaxDrop);
}
