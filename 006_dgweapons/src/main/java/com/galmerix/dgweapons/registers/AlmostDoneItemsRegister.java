/*
 * Builds twelve AlmostDoneItemsClass items as static fields when the class is first initialized.
 * register() hands each of them to Forge's item registry, and registerRender() binds each one to
 * an inventory model on the client. Both public methods walk the same fields in the same order
 * through two private one-line helpers. The model location comes from each item's registry name,
 * so registerRender() depends on every item already carrying that name.
 */
package com.galmerix.dgweapons.registers;

import com.galmerix.dgweapons.DGWeapons;
import com.galmerix.dgweapons.items.AlmostDoneItemsClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AlmostDoneItemsRegister {
	//Almost Done Items
	public static Item ARKATANA = new AlmostDoneItemsClass("arkatana").func_77637_a(DGWeapons.DGADI);
	/**
	 * Each field holds the Item returned by the chained call on a newly built
	 * AlmostDoneItemsClass, and every entry passes the same DGWeapons.DGADI. The fields are not
	 * final, so a field reassigned before register() runs would have its replacement registered
	 * instead.
	 */
	public static Item ARPALKA = new AlmostDoneItemsClass("arpalka").func_77637_a(DGWeapons.DGADI);
	public static Item ARSIEKIERA = new AlmostDoneItemsClass("arsiekiera").func_77637_a(DGWeapons.DGADI);
	public static Item ARKASTET = new AlmostDoneItemsClass("arkastet").func_77637_a(DGWeapons.DGADI);
	public static Item ARKIJGOLFOWY = new AlmostDoneItemsClass("arkijgolfowy").func_77637_a(DGWeapons.DGADI);
	public static Item ARBUTELKA = new AlmostDoneItemsClass("arbutelka").func_77637_a(DGWeapons.DGADI);
	public static Item ARKLUCZSZ = new AlmostDoneItemsClass("arkluczsz").func_77637_a(DGWeapons.DGADI);
	public static Item ARMIECZ = new AlmostDoneItemsClass("armiecz").func_77637_a(DGWeapons.DGADI);
	public static Item ARCROWBAR = new AlmostDoneItemsClass("arcrowbar").func_77637_a(DGWeapons.DGADI);
	public static Item ARPIPE = new AlmostDoneItemsClass("arpipe").func_77637_a(DGWeapons.DGADI);
	public static Item ARHUNTINGKNIFE = new AlmostDoneItemsClass("arhuntingknife").func_77637_a(DGWeapons.DGADI);	
	public static Item ARWARHAMMER = new AlmostDoneItemsClass("arwarhammer").func_77637_a(DGWeapons.DGADI);
	//End Almost Done Items
	
	//Register
	public static void register()
	{
		//Almost Done Items
		setRegister(ARKATANA);
		// Only items passed here reach the registry. A field added above but left out of this
		// list, and out of registerRender(), stays unregistered and gets no model.
		setRegister(ARPALKA);
		setRegister(ARSIEKIERA);
		setRegister(ARKASTET);
		setRegister(ARKIJGOLFOWY);
		setRegister(ARBUTELKA);
		setRegister(ARKLUCZSZ);
		setRegister(ARMIECZ);
		setRegister(ARCROWBAR);
		setRegister(ARPIPE);
		setRegister(ARHUNTINGKNIFE);
		setRegister(ARWARHAMMER);
		//End Almost Done Items
	}
	
	/**
	 * Marked client-only, so a dedicated server never loads this method or the model code it
	 * reaches through setRender().
	 */
	@SideOnly(Side.CLIENT)
    public static void registerRender() {
    	//Almost Done Items
		setRender(ARKATANA);
		setRender(ARPALKA);
		setRender(ARSIEKIERA);
		setRender(ARKASTET);
		setRender(ARKIJGOLFOWY);
		setRender(ARBUTELKA);
		setRender(ARKLUCZSZ);
		setRender(ARMIECZ);
		setRender(ARCROWBAR);
		setRender(ARPIPE);
		setRender(ARHUNTINGKNIFE);		
		setRender(ARWARHAMMER);
    	//End Almost Done Items
    }
    
    private static void setRegister(Item item)
    {
        // Every item in this class enters the Forge item registry through this one call, so a
        // per-item step added here applies to all twelve.
        ForgeRegistries.ITEMS.register(item);
    }
    
    @SideOnly(Side.CLIENT)
    private static void setRender(Item item)
    {
        // Maps metadata 0 of the item to a ModelResourceLocation built from its registry name with
        // the "inventory" variant. For example, a registry name ending in arkatana resolves to
        // that resource with variant inventory. Other metadata values get no model from this call.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
