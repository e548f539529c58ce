/*
 * Builds fifty DefaultItemClass items as static fields. Forty-two are general crafting parts, and
 * eight are removal-support items gated by DGConfig.rremove. register() sends the general items to
 * Forge's item registry unconditionally and adds the eight removal items only when the flag is
 * true. registerRender() repeats the same walk and the same flag check on the client, binding each
 * item's inventory model. The two methods must see the same flag value, and register() is expected
 * to run first, since model locations are built from registry names.
 */
package com.galmerix.dgweapons.registers;

import com.galmerix.dgweapons.DGWeapons;
import com.galmerix.dgweapons.configs.DGConfig;
import com.galmerix.dgweapons.items.DefaultItemClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemsRegister {
	//General Items
	public static Item MECHPARTS = new DefaultItemClass("mechparts").func_77637_a(DGWeapons.DGItems);
	public static Item IRONBLADE = new DefaultItemClass("ironblade").func_77637_a(DGWeapons.DGItems);
	public static Item SMALLIRONBLADE = new DefaultItemClass("smallironblade").func_77637_a(DGWeapons.DGItems);
	public static Item KATANABLADE = new DefaultItemClass("katanablade").func_77637_a(DGWeapons.DGItems);
	public static Item AXEHEAD = new DefaultItemClass("axehead").func_77637_a(DGWeapons.DGItems);
	public static Item RAWIRONBLADE = new DefaultItemClass("rawironblade").func_77637_a(DGWeapons.DGItems);
	public static Item RAWSMALLIRONBLADE = new DefaultItemClass("rawsmallironblade").func_77637_a(DGWeapons.DGItems);
	public static Item RAWSTEELKATANABLADE = new DefaultItemClass("rawsteelkatanablade").func_77637_a(DGWeapons.DGItems);
	public static Item RAWAXEHEAD = new DefaultItemClass("rawaxehead").func_77637_a(DGWeapons.DGItems);
	public static Item BLUNTIRONBLADE = new DefaultItemClass("bluntironblade").func_77637_a(DGWeapons.DGItems);
	public static Item BLUNTSMALLIRONBLADE = new DefaultItemClass("bluntsmallironblade").func_77637_a(DGWeapons.DGItems);
	public static Item BLUNTKATANABLADE = new DefaultItemClass("bluntkatanablade").func_77637_a(DGWeapons.DGItems);
	public static Item BLUNTAXEHEAD = new DefaultItemClass("bluntaxehead").func_77637_a(DGWeapons.DGItems);
	public static Item HILT = new DefaultItemClass("hilt").func_77637_a(DGWeapons.DGItems);
	public static Item KATANAHANDLE = new DefaultItemClass("katanahandle").func_77637_a(DGWeapons.DGItems);
	public static Item SMALLAXEHILT = new DefaultItemClass("smallaxehilt").func_77637_a(DGWeapons.DGItems);
	public static Item TAMAHAGANEMIX = new DefaultItemClass("tamahaganemix").func_77637_a(DGWeapons.DGItems);
	public static Item TAMAHAGANE = new DefaultItemClass("tamahagane").func_77637_a(DGWeapons.DGItems);
	public static Item SCRAPMETAL = new DefaultItemClass("scrapmetal").func_77637_a(DGWeapons.DGItems);
	public static Item SCRAPMETALX5 = new DefaultItemClass("scrapmetalx5").func_77637_a(DGWeapons.DGItems);
	public static Item SHORTIRONPIPE = new DefaultItemClass("shortironpipe").func_77637_a(DGWeapons.DGItems);
	public static Item GEAR = new DefaultItemClass("gear").func_77637_a(DGWeapons.DGItems);
	public static Item SPRING = new DefaultItemClass("spring").func_77637_a(DGWeapons.DGItems);
	public static Item SCREW = new DefaultItemClass("screw").func_77637_a(DGWeapons.DGItems);
	public static Item SCREWS = new DefaultItemClass("screws").func_77637_a(DGWeapons.DGItems);
	public static Item NAILS = new DefaultItemClass("nails").func_77637_a(DGWeapons.DGItems);
	public static Item GASKETKIT = new DefaultItemClass("gasketkit").func_77637_a(DGWeapons.DGItems);
	public static Item BIOPOLYMER = new DefaultItemClass("biopolymer").func_77637_a(DGWeapons.DGItems);
	public static Item PLASTICMIX = new DefaultItemClass("plasticmix").func_77637_a(DGWeapons.DGItems);
	public static Item PLASTIC = new DefaultItemClass("plastic").func_77637_a(DGWeapons.DGItems);
	public static Item GASSYSTEM = new DefaultItemClass("gassystem").func_77637_a(DGWeapons.DGItems);
	public static Item METALCAN = new DefaultItemClass("metalcan").func_77637_a(DGWeapons.DGItems);
	public static Item FLAX = new DefaultItemClass("flax").func_77637_a(DGWeapons.DGItems);
	public static Item FLAXFIBER = new DefaultItemClass("flaxfiber").func_77637_a(DGWeapons.DGItems);
	public static Item CLOTHFRAGMENT = new DefaultItemClass("clothfragment").func_77637_a(DGWeapons.DGItems);
	public static Item SYRINGE = new DefaultItemClass("syringe").func_77637_a(DGWeapons.DGItems);	
	public static Item WHHEAD = new DefaultItemClass("whhead").func_77637_a(DGWeapons.DGItems);
	public static Item RAWWHHEAD = new DefaultItemClass("rawwhhead").func_77637_a(DGWeapons.DGItems);
	public static Item BIGWOODENHILT = new DefaultItemClass("bigwoodenhilt").func_77637_a(DGWeapons.DGItems);
	public static Item RAWCROWBAR = new DefaultItemClass("rawcrowbar").func_77637_a(DGWeapons.DGItems);
	public static Item NEEDLE = new DefaultItemClass("needle").func_77637_a(DGWeapons.DGItems);
	public static Item ROCK = new DefaultItemClass("rock").func_77637_a(DGWeapons.DGItems);
	//Removal support
	public static Item DSB = new DefaultItemClass("dsb").func_77637_a(DGWeapons.DGItems); 
	public static Item DSH = new DefaultItemClass("dsh").func_77637_a(DGWeapons.DGItems); 
	public static Item GSB = new DefaultItemClass("gsb").func_77637_a(DGWeapons.DGItems); 
	public static Item GSH = new DefaultItemClass("gsh").func_77637_a(DGWeapons.DGItems); 
	public static Item SSB = new DefaultItemClass("ssb").func_77637_a(DGWeapons.DGItems); 
	public static Item SSH = new DefaultItemClass("ssh").func_77637_a(DGWeapons.DGItems); 
	public static Item WSB = new DefaultItemClass("wsb").func_77637_a(DGWeapons.DGItems); 
	public static Item WSH = new DefaultItemClass("wsh").func_77637_a(DGWeapons.DGItems); 
	//End General Items
	
	//Register
	public static void register()
	{
		//General Items
		setRegister(MECHPARTS);
		// The order of these calls has no effect on the result beyond the order items enter the
		// registry. The list must stay in step with registerRender() so that every registered item
		// also gets a model.
		setRegister(IRONBLADE);
		setRegister(SMALLIRONBLADE);
		setRegister(KATANABLADE);
		setRegister(AXEHEAD);
		setRegister(RAWIRONBLADE);
		setRegister(RAWSMALLIRONBLADE);
		setRegister(RAWSTEELKATANABLADE);
		setRegister(RAWAXEHEAD);
		setRegister(BLUNTIRONBLADE);
		setRegister(BLUNTSMALLIRONBLADE);
		setRegister(BLUNTKATANABLADE);
		setRegister(BLUNTAXEHEAD);
		setRegister(HILT);
		setRegister(KATANAHANDLE);
		setRegister(SMALLAXEHILT);
		setRegister(TAMAHAGANEMIX);
		setRegister(TAMAHAGANE);
		setRegister(SCRAPMETAL);
		// Everything from here down to the flag check is registered without condition, on both
		// client and server.
		setRegister(SCRAPMETALX5);
		setRegister(SHORTIRONPIPE);
		setRegister(GEAR);
		setRegister(SPRING);
		setRegister(SCREW);
		setRegister(SCREWS);
		setRegister(NAILS);
		setRegister(GASKETKIT);
		setRegister(BIOPOLYMER);
		setRegister(PLASTICMIX);
		setRegister(PLASTIC);
		setRegister(GASSYSTEM);
		setRegister(METALCAN);
		setRegister(FLAX);
		setRegister(FLAXFIBER);
		setRegister(CLOTHFRAGMENT);
		setRegister(SYRINGE);		
		setRegister(WHHEAD);
		setRegister(RAWWHHEAD);
		setRegister(BIGWOODENHILT);
		setRegister(RAWCROWBAR);
		setRegister(NEEDLE);
		setRegister(ROCK);
		// The eight removal items are registered only when this flag is true at the moment
		// register() runs. Changing DGConfig.rremove afterwards does not add or remove them.
		if(DGConfig.rremove) {
			//Removal support
			setRegister(DSB);
			setRegister(DSH);
			setRegister(GSB);
			setRegister(GSH);
			setRegister(SSB);
			setRegister(SSH);
			setRegister(WSB);
			setRegister(WSH);
		}
		//End Reginster Items
	}
	
	/**
	 * Marked client-only, so a dedicated server never loads this method or the model lookup
	 * reached through setRender().
	 */
	@SideOnly(Side.CLIENT)
    public static void registerRender() {
    	//General Items
		setRender(MECHPARTS);
		setRender(IRONBLADE);
		setRender(SMALLIRONBLADE);
		setRender(KATANABLADE);
		setRender(AXEHEAD);
		setRender(RAWIRONBLADE);
		setRender(RAWSMALLIRONBLADE);
		setRender(RAWSTEELKATANABLADE);
		setRender(RAWAXEHEAD);
		setRender(BLUNTIRONBLADE);
		setRender(BLUNTSMALLIRONBLADE);
		setRender(BLUNTKATANABLADE);
		setRender(BLUNTAXEHEAD);
		setRender(HILT);
		setRender(KATANAHANDLE);
		setRender(SMALLAXEHILT);
		setRender(TAMAHAGANEMIX);
		setRender(TAMAHAGANE);
		setRender(SCRAPMETAL);
		setRender(SCRAPMETALX5);
		setRender(SHORTIRONPIPE);
		setRender(GEAR);
		setRender(SPRING);
		setRender(SCREW);
		setRender(SCREWS);
		setRender(NAILS);
		setRender(GASKETKIT);
		setRender(BIOPOLYMER);
		setRender(PLASTICMIX);
		setRender(PLASTIC);
		setRender(GASSYSTEM);
		setRender(METALCAN);
		setRender(FLAX);
		setRender(FLAXFIBER);
		setRender(CLOTHFRAGMENT);
		setRender(SYRINGE);
		setRender(WHHEAD);
		setRender(RAWWHHEAD);
		setRender(BIGWOODENHILT);
		setRender(RAWCROWBAR);
		setRender(NEEDLE);
		setRender(ROCK);
		// The flag is read again here rather than reusing the earlier result, so it must hold the
		// value it had when register() ran. If it were true here but false there, models would be
		// bound for eight items the registry never received.
		if(DGConfig.rremove) {
			//Removal support
			setRender(DSB);
			setRender(DSH);
			setRender(GSB);
			setRender(GSH);
			setRender(SSB);
			setRender(SSH);
			setRender(WSB);
			setRender(WSH);
		}
		//End General Items
    }
    
    private static void setRegister(Item item)
    {
        // The single point where items of this class enter Forge's item registry. It adds nothing
        // of its own, such as checks or duplicate filtering.
        ForgeRegistries.ITEMS.register(item);
    }
    
    @SideOnly(Side.CLIENT)
    private static void setRender(Item item)
    {
        // Maps metadata 0 of the item to a ModelResourceLocation built from its registry name with
        // the "inventory" variant. For example, a name ending in gear resolves to that resource
        // with variant inventory, and other metadata values get no model here.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
