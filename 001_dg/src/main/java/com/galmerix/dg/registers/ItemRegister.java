/*
 * Builds the flashlight and small redstone battery items once, at class load, by chaining setters
 * that each return the item, then registers both with Forge. On the client, registerRender binds
 * metadata 0 of each item to its "inventory" model variant.
 */
package com.galmerix.dg.registers;

import com.galmerix.dg.items.BaseItemFlashlightClass;
import com.galmerix.dg.items.ItemSmallRedstoneBattery;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class ItemRegister {

    private ItemRegister() {}

    /**
     * Each item is named both by registry name "flashlight:<name>" and by the plain name passed
     * last.
     */
    public static final Item flashLight = new BaseItemFlashlightClass()
            .func_77637_a(CreativeTabs.field_78040_i)
            .setRegistryName("flashlight", "flashlight")
            .func_77655_b("flashlight");

    public static final Item smallRedstoneBattery = new ItemSmallRedstoneBattery()
            .func_77637_a(CreativeTabs.field_78028_d)
            .setRegistryName("flashlight", "smallredstonebattery")
            .func_77655_b("smallredstonebattery");

    /**
     * Must run before registerRender, whose model locations read the registry names set above.
     */
    public static void register()
    {
        ForgeRegistries.ITEMS.register(flashLight);
        ForgeRegistries.ITEMS.register(smallRedstoneBattery);
    }

    /**
     * Marked client-only, so it must be called only from client code such as ClientProxy.init.
     */
    @SideOnly(Side.CLIENT)
    public static void registerRender()
    {
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .func_178086_a(flashLight, 0,
                        new ModelResourceLocation(flashLight.getRegistryName(), "inventory"));
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .func_178086_a(smallRedstoneBattery, 0,
                        new ModelResourceLocation(smallRedstoneBattery.getRegistryName(), "inventory"));
    }
}
