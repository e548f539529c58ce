/*
 * Declares the mod to FML, builds its armor material and six creative tabs as static fields, and
 * routes the lifecycle events to setup code. FML calls preInit, init and postInit in that order,
 * and each one first hands its event to the side-specific proxy. preInit also subscribes three
 * handler objects on the Forge bus, adds furnace recipes and runs six register classes, whose
 * items the tab icons read.
 */
package com.galmerix.dgweapons;

import com.galmerix.dgweapons.configs.DGConfig;
import com.galmerix.dgweapons.other.AnvilUpdate;
import com.galmerix.dgweapons.other.BlockDrop;
import com.galmerix.dgweapons.other.SmeltingRecipe;
import com.galmerix.dgweapons.proxy.CommonProxy;
import com.galmerix.dgweapons.registers.AlmostDoneItemsRegister;
import com.galmerix.dgweapons.registers.ArmorsRegister;
import com.galmerix.dgweapons.registers.BuffsRegister;
import com.galmerix.dgweapons.registers.ItemsRegister;
import com.galmerix.dgweapons.registers.ToolsRegister;
import com.galmerix.dgweapons.registers.WeaponsRegister;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Logger;

/**
 * The range "[1.12.2]" lets FML load this mod only on exactly 1.12.2, and the id, name and version
 * come from the constants below.
 */
@Mod(modid =  DGWeapons.MODID, name = DGWeapons.NAME, version = DGWeapons.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class DGWeapons
{
    private static Logger logger;


    public static final String MODID = "dgweapons";
    public static final String NAME = "Darkness Grounds Weapons";
    public static final String VERSION = "\u010f\u017c\u02ddr\u010f\u017c\u02dd6\u010f\u017c\u02ddl1.8.2-BF&HB\u010f\u017c\u02ddr";


    /**
     * FML injects a ClientProxy on the client and a CommonProxy on a dedicated server before
     * preInit, so the lifecycle handlers reach side-specific code through this field.
     */
    @SidedProxy(clientSide = "com.galmerix.dgweapons.proxy.ClientProxy", serverSide = "com.galmerix.dgweapons.proxy.CommonProxy")
    public static CommonProxy proxy;

    public static class ArmorMaterials
    {
        /**
         * EnumHelper adds an ArmorMaterial constant at runtime with durability factor 15,
         * protection indexed from feet to head as 1, 4, 5 and 2, enchantability 12 and toughness
         * 0.0F. Because it sits in a nested class, it is created when ArmorMaterials is first
         * used, not when DGWeapons loads.
         */
        public static final ItemArmor.ArmorMaterial ItemTestArmor = EnumHelper.addArmorMaterial("ItemTestArmor", "dgweapons:testarmor", 15, new int[]{1, 4, 5, 2}, 12, SoundEvents.field_187713_n, 0.0F);
    }

    /**
     * The string is the tab's label. The icon method builds a new stack on each call, so the
     * register field is read when the tab is drawn rather than while DGWeapons is being
     * initialised. The other five tabs follow the same pattern.
     */
    public static final CreativeTabs DGWeapons = new CreativeTabs("dgweapons") {
        @SideOnly(Side.CLIENT) public ItemStack func_78016_d() {
            return new ItemStack(WeaponsRegister.PKATANA);
        }
    };


    public static final CreativeTabs DGA = new CreativeTabs("dgweapons6") {
        @SideOnly(Side.CLIENT) public ItemStack func_78016_d() {
            return new ItemStack(ArmorsRegister.TestArmorBody);
        }
    };


    public static final CreativeTabs DGItems = new CreativeTabs("dgweapons2") {
        @SideOnly(Side.CLIENT)public ItemStack func_78016_d() {
            return new ItemStack(ItemsRegister.MECHPARTS);
        }
    };

    public static final  CreativeTabs DGTools = new CreativeTabs("dgweapons3") {
        @SideOnly(Side.CLIENT) public ItemStack func_78016_d() {
            return new ItemStack(ToolsRegister.TW1);
        }
    };

    public static final CreativeTabs DGADI = new CreativeTabs("dgweapons4") {
        @SideOnly(Side.CLIENT) public ItemStack func_78016_d() {
            return new ItemStack(AlmostDoneItemsRegister.ARBUTELKA);
        }
    };


    public static final CreativeTabs DGB = new CreativeTabs("dgweapons5") {
        @SideOnly(Side.CLIENT) public ItemStack func_78016_d() {
            return new ItemStack(ItemsRegister.SYRINGE);
        }
    };



    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        proxy.preInit(event);
        // TextFormatting values are section-sign colour codes, so a log output that does not
        // render them shows them as literal characters.
        event.getModLog().info(TextFormatting.DARK_GRAY + "DGWeapons" + TextFormatting.YELLOW + " v" + VERSION + TextFormatting.GRAY + " by " + TextFormatting.RED + "ModAuthor" + TextFormatting.RESET);
        event.getModLog().info(TextFormatting.DARK_BLUE + "Discord Server: " + TextFormatting.BLUE + "https://invite.example/server" + TextFormatting.RESET);

        // Registering instances rather than classes subscribes their non-static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(new DGConfig());
        MinecraftForge.EVENT_BUS.register(new AnvilUpdate());
        MinecraftForge.EVENT_BUS.register(new BlockDrop());

        SmeltingRecipe.FurnaceRecipes();


       BuffsRegister.register();
       AlmostDoneItemsRegister.register();
       ArmorsRegister.register();
       WeaponsRegister.register();
       ItemsRegister.register();
       ToolsRegister.register();




    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        proxy.postInit(event);
    }
}
