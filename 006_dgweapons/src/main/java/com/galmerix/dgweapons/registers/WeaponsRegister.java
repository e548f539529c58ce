/*
 * Builds 36 weapons in static field initializers, three tiers for each of twelve categories, so
 * every DGConfig stat is read once, when this class is first loaded, and later config changes do
 * not reach these items. register() hands each weapon to Forge's item registry and appends it to
 * registred, which hasItemRegistred() searches; until register() runs, that search finds nothing.
 * registerRender(), called from ClientProxy.init, binds each weapon's metadata 0 to the inventory
 * model named by its registry name. The register and render lists name the same 36 fields and must
 * be kept in step when a weapon is added.
 */
package com.galmerix.dgweapons.registers;

import com.galmerix.dgweapons.DGWeapons;
import com.galmerix.dgweapons.configs.DGConfig;
import com.galmerix.dgweapons.weapons.BadSiekiera;
import com.galmerix.dgweapons.weapons.DGWeapon;
import com.galmerix.dgweapons.weapons.GoodSiekiera;
import com.galmerix.dgweapons.weapons.PerfectSiekiera;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The finished weapons: a bad (B), good (G) and perfect (P) one for each AR item in
 * AlmostDoneItemsRegister, all placed with DGWeapons.DGWeapons. The siekiera tiers are their own
 * classes; every other weapon is a DGWeapon with the stats of its DGConfig category.
 */
public class WeaponsRegister {
	/**
	 * Every weapon that register() has handed to the registry, for hasItemRegistred().
	 */
	private static List<Item> registred = new ArrayList<Item>();

	//Weapons
	public static Item BKATANA = new DGWeapon("bkatana", DGConfig.Katana.bkdmg, DGConfig.Katana.bkaspeed, DGConfig.Katana.bkdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * Good and perfect tiers read the same DGConfig category as the bad one, with the g or p key
	 * prefix; the tier string picks the quality line in the tooltip.
	 */
	public static Item GKATANA = new DGWeapon("gkatana", DGConfig.Katana.gkdmg, DGConfig.Katana.gkaspeed, DGConfig.Katana.gkdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PKATANA = new DGWeapon("pkatana", DGConfig.Katana.pkdmg, DGConfig.Katana.pkaspeed, DGConfig.Katana.pkdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The palka tiers take their stats from DGConfig.BaseballBat, keys bp, gp and pp.
	 */
	public static Item BPALKA = new DGWeapon("bpalka", DGConfig.BaseballBat.bpdmg, DGConfig.BaseballBat.bpaspeed, DGConfig.BaseballBat.bpdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GPALKA = new DGWeapon("gpalka", DGConfig.BaseballBat.gpdmg, DGConfig.BaseballBat.gpaspeed, DGConfig.BaseballBat.gpdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PPALKA = new DGWeapon("ppalka", DGConfig.BaseballBat.ppdmg, DGConfig.BaseballBat.ppaspeed, DGConfig.BaseballBat.ppdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The siekiera tiers get only a name here; unlike DGWeapon, their stats are not passed in by
	 * this class.
	 */
	public static Item BSIEKIERA = new BadSiekiera("bsiekiera").func_77637_a(DGWeapons.DGWeapons);
	public static Item GSIEKIERA = new GoodSiekiera("gsiekiera").func_77637_a(DGWeapons.DGWeapons);
	public static Item PSIEKIERA = new PerfectSiekiera("psiekiera").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The kastet tiers read DGConfig.KnuckleDuster, keys bkd, gkd and pkd.
	 */
	public static Item BKASTET = new DGWeapon("bkastet", DGConfig.KnuckleDuster.bkddmg, DGConfig.KnuckleDuster.bkdaspeed, DGConfig.KnuckleDuster.bkddurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GKASTET = new DGWeapon("gkastet", DGConfig.KnuckleDuster.gkddmg, DGConfig.KnuckleDuster.gkdaspeed, DGConfig.KnuckleDuster.gkddurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PKASTET = new DGWeapon("pkastet", DGConfig.KnuckleDuster.pkddmg, DGConfig.KnuckleDuster.pkdaspeed, DGConfig.KnuckleDuster.pkddurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The golfowy tiers read DGConfig.GolfClub, keys bg, gg and pg.
	 */
	public static Item BGOLFOWY = new DGWeapon("bgolfowy", DGConfig.GolfClub.bgdmg, DGConfig.GolfClub.bgaspeed, DGConfig.GolfClub.bgdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GGOLFOWY = new DGWeapon("ggolfowy", DGConfig.GolfClub.ggdmg, DGConfig.GolfClub.ggaspeed, DGConfig.GolfClub.ggdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PGOLFOWY = new DGWeapon("pgolfowy", DGConfig.GolfClub.pgdmg, DGConfig.GolfClub.pgaspeed, DGConfig.GolfClub.pgdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The butelka tiers read DGConfig.Bottle, keys bb, gb and pb.
	 */
	public static Item BBUTELKA = new DGWeapon("bbutelka", DGConfig.Bottle.bbdmg, DGConfig.Bottle.bbaspeed, DGConfig.Bottle.bbdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GBUTELKA = new DGWeapon("gbutelka", DGConfig.Bottle.gbdmg, DGConfig.Bottle.gbaspeed, DGConfig.Bottle.gbdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PBUTELKA = new DGWeapon("pbutelka", DGConfig.Bottle.pbdmg, DGConfig.Bottle.pbaspeed, DGConfig.Bottle.pbdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The kluczsz tiers read DGConfig.DaggerWrench, keys bsz, gsz and psz.
	 */
	public static Item BKLUCZSZ = new DGWeapon("bkluczsz", DGConfig.DaggerWrench.bszdmg, DGConfig.DaggerWrench.bszaspeed, DGConfig.DaggerWrench.bszdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GKLUCZSZ = new DGWeapon("gkluczsz", DGConfig.DaggerWrench.gszdmg, DGConfig.DaggerWrench.gszaspeed, DGConfig.DaggerWrench.gszdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PKLUCZSZ = new DGWeapon("pkluczsz", DGConfig.DaggerWrench.pszdmg, DGConfig.DaggerWrench.pszaspeed, DGConfig.DaggerWrench.pszdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The miecz tiers read DGConfig.Sword, keys bsw, gsw and psw.
	 */
	public static Item BMIECZ = new DGWeapon("bmiecz", DGConfig.Sword.bswdmg, DGConfig.Sword.bswaspeed, DGConfig.Sword.bswdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GMIECZ = new DGWeapon("gmiecz", DGConfig.Sword.gswdmg, DGConfig.Sword.gswaspeed, DGConfig.Sword.gswdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PMIECZ = new DGWeapon("pmiecz", DGConfig.Sword.pswdmg, DGConfig.Sword.pswaspeed, DGConfig.Sword.pswdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	public static Item BCROWBAR = new DGWeapon("bcrowbar", DGConfig.Crowbar.bcrdmg, DGConfig.Crowbar.bcraspeed, DGConfig.Crowbar.bcrdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GCROWBAR = new DGWeapon("gcrowbar", DGConfig.Crowbar.gcrdmg, DGConfig.Crowbar.gcraspeed, DGConfig.Crowbar.gcrdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PCROWBAR = new DGWeapon("pcrowbar", DGConfig.Crowbar.pcrdmg, DGConfig.Crowbar.pcraspeed, DGConfig.Crowbar.pcrdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The name string becomes both the registry name and the translation key, so the model file
	 * and lang entry must use it unchanged.
	 */
	public static Item BPIPE = new DGWeapon("bpipe", DGConfig.Pipe.bpidmg, DGConfig.Pipe.bpiaspeed, DGConfig.Pipe.bpidurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GPIPE = new DGWeapon("gpipe", DGConfig.Pipe.gpidmg, DGConfig.Pipe.gpiaspeed, DGConfig.Pipe.gpidurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PPIPE = new DGWeapon("ppipe", DGConfig.Pipe.ppidmg, DGConfig.Pipe.ppiaspeed, DGConfig.Pipe.ppidurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The huntingknife tiers read DGConfig.HuntingKnife, keys bhk, ghk and phk.
	 */
	public static Item BHUNTINGKNIFE = new DGWeapon("bhuntingknife", DGConfig.HuntingKnife.bhkdmg, DGConfig.HuntingKnife.bhkaspeed, DGConfig.HuntingKnife.bhkdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GHUNTINGKNIFE = new DGWeapon("ghuntingknife", DGConfig.HuntingKnife.ghkdmg, DGConfig.HuntingKnife.ghkaspeed, DGConfig.HuntingKnife.ghkdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PHUNTINGKNIFE = new DGWeapon("phuntingknife", DGConfig.HuntingKnife.phkdmg, DGConfig.HuntingKnife.phkaspeed, DGConfig.HuntingKnife.phkdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	/**
	 * The warhammer tiers read DGConfig.WarHammer, keys bwh, gwh and pwh.
	 */
	public static Item BWARHAMMER = new DGWeapon("bwarhammer", DGConfig.WarHammer.bwhdmg, DGConfig.WarHammer.bwhaspeed, DGConfig.WarHammer.bwhdurab, "bad").func_77637_a(DGWeapons.DGWeapons);
	public static Item GWARHAMMER = new DGWeapon("gwarhammer", DGConfig.WarHammer.gwhdmg, DGConfig.WarHammer.gwhaspeed, DGConfig.WarHammer.gwhdurab, "good").func_77637_a(DGWeapons.DGWeapons);
	public static Item PWARHAMMER = new DGWeapon("pwarhammer", DGConfig.WarHammer.pwhdmg, DGConfig.WarHammer.pwhaspeed, DGConfig.WarHammer.pwhdurab, "perfect").func_77637_a(DGWeapons.DGWeapons);
	//End Weapons

	//Register
	public static void register()
	{
		//Weapons
		setRegister(BKATANA);
		// The calls do not depend on each other; a weapon left out here is absent from the
		// registry and from registred, so hasItemRegistred() answers false for it.
		setRegister(GKATANA);
		setRegister(PKATANA);
		setRegister(BPALKA);
		setRegister(GPALKA);
		setRegister(PPALKA);
		// The siekiera items go through the same path as the DGWeapon ones, though built from
		// their own classes.
		setRegister(BSIEKIERA);
		setRegister(GSIEKIERA);
		setRegister(PSIEKIERA);
		setRegister(BKASTET);
		setRegister(GKASTET);
		setRegister(PKASTET);
		setRegister(BGOLFOWY);
		setRegister(GGOLFOWY);
		setRegister(PGOLFOWY);
		setRegister(BBUTELKA);
		setRegister(GBUTELKA);
		setRegister(PBUTELKA);
		setRegister(BKLUCZSZ);
		setRegister(GKLUCZSZ);
		setRegister(PKLUCZSZ);
		setRegister(BMIECZ);
		setRegister(GMIECZ);
		setRegister(PMIECZ);
		setRegister(BCROWBAR);
		setRegister(GCROWBAR);
		setRegister(PCROWBAR);
		setRegister(BPIPE);
		setRegister(GPIPE);
		setRegister(PPIPE);
		setRegister(BHUNTINGKNIFE);
		setRegister(GHUNTINGKNIFE);
		setRegister(PHUNTINGKNIFE);
		setRegister(BWARHAMMER);
		setRegister(GWARHAMMER);
		setRegister(PWARHAMMER);
		//End Weapons
	}

	/**
	 * Client only. Forge strips this method from a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
    public static void registerRender() {
    	//Weapons
		setRender(BKATANA);
		// Each weapon registered above needs a matching line here, or it shows no model in the
		// inventory.
		setRender(GKATANA);
		setRender(PKATANA);
		setRender(BPALKA);
		setRender(GPALKA);
		setRender(PPALKA);
		setRender(BSIEKIERA);
		setRender(GSIEKIERA);
		setRender(PSIEKIERA);
		setRender(BKASTET);
		setRender(GKASTET);
		setRender(PKASTET);
		setRender(BGOLFOWY);
		setRender(GGOLFOWY);
		setRender(PGOLFOWY);
		setRender(BBUTELKA);
		setRender(GBUTELKA);
		setRender(PBUTELKA);
		setRender(BKLUCZSZ);
		setRender(GKLUCZSZ);
		setRender(PKLUCZSZ);
		setRender(BMIECZ);
		setRender(GMIECZ);
		setRender(PMIECZ);
		setRender(BCROWBAR);
		setRender(GCROWBAR);
		setRender(PCROWBAR);
		setRender(BPIPE);
		setRender(GPIPE);
		setRender(PPIPE);
		setRender(BHUNTINGKNIFE);
		setRender(GHUNTINGKNIFE);
		setRender(PHUNTINGKNIFE);
		setRender(BWARHAMMER);
		setRender(GWARHAMMER);
		setRender(PWARHAMMER);
    	//End Weapons
    }

    /**
     * True when the item is one of the weapons registered here.
     */
    public static boolean hasItemRegistred(Item item)
    {
        // contains walks the list, so a lookup costs up to 36 comparisons; an item not built by
        // this class, or asked about before register(), gives false.
        return registred.contains(item);
    }

    /**
     * Registers one weapon and records it for hasItemRegistred(); each field passes through here
     * once, from register().
     */
    private static void setRegister(Item item)
    {
        // Registering first means that if Forge refuses the item, the exception leaves it out of
        // registred as well.
        ForgeRegistries.ITEMS.register(item);
        // The list only grows; nothing here removes an entry.
        registred.add(item);
    }

    /**
     * Binds metadata 0 to the inventory variant at the item's registry name, so dgweapons:pkatana
     * needs a model at models/item/pkatana.json.
     */
    @SideOnly(Side.CLIENT)
    private static void setRender(Item item)
    {
        // Reaches the client's item model mesher through the game instance; it must already exist,
        // which is why ClientProxy calls this from init rather than preInit.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
