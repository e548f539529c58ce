/*
 * Builds twenty-six tool items as static fields: six Ostrzalka, seven Wrench, six Chisel and seven
 * Hammer classes, one class per field. register() hands each one to Forge's item registry, and
 * registerRender() binds each one to an inventory model on the client. Both methods walk the
 * fields in the same order through private one-line helpers. Model locations come from registry
 * names, so register() is expected to have run before registerRender().
 */
package com.galmerix.dgweapons.registers;

import com.galmerix.dgweapons.DGWeapons;
import com.galmerix.dgweapons.tools.Chisel1;
import com.galmerix.dgweapons.tools.Chisel2;
import com.galmerix.dgweapons.tools.Chisel3;
import com.galmerix.dgweapons.tools.Chisel4;
import com.galmerix.dgweapons.tools.Chisel5;
import com.galmerix.dgweapons.tools.Chisel6;
import com.galmerix.dgweapons.tools.Hammer1;
import com.galmerix.dgweapons.tools.Hammer2;
import com.galmerix.dgweapons.tools.Hammer3;
import com.galmerix.dgweapons.tools.Hammer4;
import com.galmerix.dgweapons.tools.Hammer5;
import com.galmerix.dgweapons.tools.Hammer6;
import com.galmerix.dgweapons.tools.Hammer7;
import com.galmerix.dgweapons.tools.Ostrzalka1;
import com.galmerix.dgweapons.tools.Ostrzalka2;
import com.galmerix.dgweapons.tools.Ostrzalka3;
import com.galmerix.dgweapons.tools.Ostrzalka4;
import com.galmerix.dgweapons.tools.Ostrzalka5;
import com.galmerix.dgweapons.tools.Ostrzalka6;
import com.galmerix.dgweapons.tools.Wrench1;
import com.galmerix.dgweapons.tools.Wrench2;
import com.galmerix.dgweapons.tools.Wrench3;
import com.galmerix.dgweapons.tools.Wrench4;
import com.galmerix.dgweapons.tools.Wrench5;
import com.galmerix.dgweapons.tools.Wrench6;
import com.galmerix.dgweapons.tools.Wrench7;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ToolsRegister {
	//Tools
	public static Item TO1 = new Ostrzalka1("ostrzalka1").func_77637_a(DGWeapons.DGTools);
	public static Item TO2 = new Ostrzalka2("ostrzalka2").func_77637_a(DGWeapons.DGTools);	
	public static Item TO3 = new Ostrzalka3("ostrzalka3").func_77637_a(DGWeapons.DGTools);
	public static Item TO4 = new Ostrzalka4("ostrzalka4").func_77637_a(DGWeapons.DGTools);
	public static Item TO5 = new Ostrzalka5("ostrzalka5").func_77637_a(DGWeapons.DGTools);
	public static Item TO6 = new Ostrzalka6("ostrzalka6").func_77637_a(DGWeapons.DGTools);
	/**
	 * The Wrench group uses seven classes, Wrench1 through Wrench7, one field each.
	 */
	public static Item TW1 = new Wrench1("wrench1").func_77637_a(DGWeapons.DGTools);
	public static Item TW2 = new Wrench2("wrench2").func_77637_a(DGWeapons.DGTools);
	public static Item TW3 = new Wrench3("wrench3").func_77637_a(DGWeapons.DGTools);
	public static Item TW4 = new Wrench4("wrench4").func_77637_a(DGWeapons.DGTools);
	public static Item TW5 = new Wrench5("wrench5").func_77637_a(DGWeapons.DGTools);
	public static Item TW6 = new Wrench6("wrench6").func_77637_a(DGWeapons.DGTools);
	public static Item TW7 = new Wrench7("wrench7").func_77637_a(DGWeapons.DGTools);
	/**
	 * The Chisel group uses six classes, Chisel1 through Chisel6.
	 */
	public static Item TC1 = new Chisel1("chisel1").func_77637_a(DGWeapons.DGTools);
	public static Item TC2 = new Chisel2("chisel2").func_77637_a(DGWeapons.DGTools);
	public static Item TC3 = new Chisel3("chisel3").func_77637_a(DGWeapons.DGTools);
	public static Item TC4 = new Chisel4("chisel4").func_77637_a(DGWeapons.DGTools);
	public static Item TC5 = new Chisel5("chisel5").func_77637_a(DGWeapons.DGTools);
	public static Item TC6 = new Chisel6("chisel6").func_77637_a(DGWeapons.DGTools);
	/**
	 * The Hammer group uses seven classes, Hammer1 through Hammer7, and ends the field list.
	 */
	public static Item TH1 = new Hammer1("hammer1").func_77637_a(DGWeapons.DGTools);
	public static Item TH2 = new Hammer2("hammer2").func_77637_a(DGWeapons.DGTools);
	public static Item TH3 = new Hammer3("hammer3").func_77637_a(DGWeapons.DGTools);
	public static Item TH4 = new Hammer4("hammer4").func_77637_a(DGWeapons.DGTools);
	public static Item TH5 = new Hammer5("hammer5").func_77637_a(DGWeapons.DGTools);
	public static Item TH6 = new Hammer6("hammer6").func_77637_a(DGWeapons.DGTools);
	public static Item TH7 = new Hammer7("hammer7").func_77637_a(DGWeapons.DGTools);
	//End Tools
	
	//Register
	public static void register()
	{
		//Tools
		setRegister(TO1);
		// The list must name every field above. A tool left out stays unregistered, and if it is
		// still passed to registerRender() it gets a model for an item the registry never
		// received.
		setRegister(TO2);
		setRegister(TO3);
		setRegister(TO4);
		setRegister(TO5);
		setRegister(TO6);
		setRegister(TW1);
		setRegister(TW2);
		setRegister(TW3);
		setRegister(TW4);
		setRegister(TW5);
		setRegister(TW6);
		setRegister(TW7);
		setRegister(TC1);
		setRegister(TC2);
		setRegister(TC3);
		setRegister(TC4);
		setRegister(TC5);
		setRegister(TC6);
		setRegister(TH1);
		setRegister(TH2);
		setRegister(TH3);
		setRegister(TH4);
		setRegister(TH5);
		setRegister(TH6);
		setRegister(TH7);
		//End Tools
	}
	
	/**
	 * Marked client-only, so a dedicated server never loads this method or the model lookup
	 * reached through setRender().
	 */
	@SideOnly(Side.CLIENT)
    public static void registerRender() {
    	//Tools
		setRender(TO1);
		// Follows the same order as register(), which keeps the two lists easy to compare when a
		// tool is added.
		setRender(TO2);
		setRender(TO3);
		setRender(TO4);
		setRender(TO5);
		setRender(TO6);
		setRender(TW1);
		setRender(TW2);
		setRender(TW3);
		setRender(TW4);
		setRender(TW5);
		setRender(TW6);
		setRender(TW7);
		setRender(TC1);
		setRender(TC2);
		setRender(TC3);
		setRender(TC4);
		setRender(TC5);
		setRender(TC6);
		setRender(TH1);
		setRender(TH2);
		setRender(TH3);
		setRender(TH4);
		setRender(TH5);
		setRender(TH6);
		setRender(TH7);
    	//End Tools
    }
	
    private static void setRegister(Item item)
    {
        // The single point where every tool enters Forge's item registry.
        ForgeRegistries.ITEMS.register(item);
    }
    
    @SideOnly(Side.CLIENT)
    private static void setRender(Item item)
    {
        // Maps metadata 0 of the tool to a ModelResourceLocation built from its registry name with
        // the "inventory" variant. For example, a name ending in hammer7 resolves to that resource
        // with variant inventory.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
