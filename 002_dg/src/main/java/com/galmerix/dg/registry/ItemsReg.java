/*
 * Holds the mod's five nugget items, each an OreNuggetTemplate with a name and creative tab, plus
 * the ITEMS list that RegistryHandler registers. BlocksReg reads these fields as ore drops, so
 * this class initializes before the ore blocks are built.
 */
package com.galmerix.dg.registry;

import com.galmerix.dg.blocks.OreNuggetTemplate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemsReg {

    public static final List<Item> ITEMS = new ArrayList<>();

    public static final Item DIAMOND_NUGGET = new OreNuggetTemplate("diamond_nugget", CreativeTabs.field_78035_l);
    public static final Item COAL_NUGGET = new OreNuggetTemplate("coal_nugget", CreativeTabs.field_78035_l);
    public static final Item EMERALD_NUGGET = new OreNuggetTemplate("emerald_nugget", CreativeTabs.field_78035_l);
    public static final Item LAPIS_NUGGET = new OreNuggetTemplate("lapis_nugget", CreativeTabs.field_78035_l);
    public static final Item REDSTONE_NUGGET = new OreNuggetTemplate("redstone_nugget", CreativeTabs.field_78035_l);
}
