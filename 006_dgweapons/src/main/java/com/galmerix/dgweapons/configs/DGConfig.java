/*
 * Declares the dgweapons mod's settings through Forge's annotation-driven config system. There are
 * three top-level boolean switches, followed by one nested group per weapon. Each group holds
 * damage, attack speed (or efficiency, for the small axe) and durability values, usually for three
 * tiers. Forge fills the public static fields from the config file when it loads the class, and
 * the change listener re-syncs them after edits made through the config GUI. Because every value
 * lives in a static field, any reader sees whatever the most recent sync stored, and no instance
 * state is shared.
 */
package com.galmerix.dgweapons.configs;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Binds the class to Forge's config manager under the mod id dgweapons. INSTANCE means Forge reads
 * and writes these public static fields directly. The name value becomes the config file's name,
 * so changing it starts a fresh file, and settings users edited in the old file are no longer
 * read.
 */
@Config(modid = "dgweapons", type = Config.Type.INSTANCE, name = "dgweapons_v1.3.0")
@SuppressWarnings("CanBeFinal")
public class DGConfig {
    /**
     * Name gives the label used in the file and GUI, and Comment adds text displayed beside it.
     * The value the field holds before the file is read comes only from the initializer, here
     * true.
     */
    @Config.Name("Disable vanilla swords recipe")
    @Config.Comment("Default: true")
    public static boolean rremove = true;
    /**
     * Switches declared directly on the outer class, like this one, go into the config's general
     * category rather than a weapon category, because they sit outside every nested group.
     */
    @Config.Name("Disable vanilla Enchanting Table recipe")
    @Config.Comment("Default: false")
    public static boolean eremove = false;
    /**
     * All three switches are plain booleans, so their entries accept only true or false and need
     * no range annotation.
     */
    @Config.Name("Disable enchanting DG Weapons with Enchanted Book in vanilla Anvil")
    @Config.Comment("Default: true")
    public static boolean adgwremove = true;

    /**
     * This is an instance method, so it fires only if a DGConfig instance is registered on the
     * Forge event bus. Registering the class object alone binds only static handlers and would
     * leave this method silent.
     */
    @SubscribeEvent
    public void onConfigChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Config edits for any mod fire this event, so the id check limits resyncing to this mod.
        // For any other id the method returns without touching a field.
        if (event.getModID().equals("dgweapons")) {
            // Copies the edited properties back into the static fields, so code that reads a field
            // such as Katana.pkdmg afterwards sees the new number. Values already copied into
            // other objects keep their old copies until they are read again.
            ConfigManager.sync("dgweapons", Config.Type.INSTANCE);
        }
    }

    /**
     * Katana group: three tiers, each with a float damage, a double attack speed and an int
     * durability. It is a static nested class because Forge takes a category's fields from the
     * holder field's declared type.
     */
    public static class Katana {
        /**
         * RangeDouble bounds this float field as well as double ones. The default 7.0 lies well
         * inside 0.0 to 100.0.
         */
        @Config.Name("Perfect Katana: Damage")
        @Config.Comment("Default: 7.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pkdmg = 7.0f;

        /**
         * Attack speed is bounded to 0.0 through 4.0, so the default 1.8 can be raised by at most
         * 2.2 before leaving the accepted range.
         */
        @Config.Name("Perfect Katana: Attack Speed")
        @Config.Comment("Default: 1.8")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pkaspeed = 1.8d;

        /**
         * Durability has no range annotation, so the loader puts no bound on it beyond the limits
         * of int.
         */
        @Config.Name("Perfect Katana: Durability")
        @Config.Comment("Default: 450")
        public static int pkdurab = 450;

        @Config.Name("Good Katana: Damage")
        @Config.Comment("Default: 6.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gkdmg = 6.5f;

        @Config.Name("Good Katana: Attack Speed")
        @Config.Comment("Default: 1.75")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gkaspeed = 1.75d;

        @Config.Name("Good Katana: Durability")
        @Config.Comment("Default: 400")
        public static int gkdurab = 400;

        @Config.Name("Bad Katana: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bkdmg = 6.0f;

        @Config.Name("Bad Katana: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bkaspeed = 1.7d;

        @Config.Name("Bad Katana: Durability")
        @Config.Comment("Default: 300")
        public static int bkdurab = 300;
    }

    /**
     * Holder field. Its name, katana, becomes the category in the file, and its declared type
     * tells Forge which fields to load there. The reference is never assigned in this class and
     * stays null, which does no harm because every value in the type is static. Renaming the field
     * moves the entries to a new category and leaves user edits under the old name unread.
     */
    public static Katana katana;

    /**
     * FlameKatana mirrors Katana with the same three tiers and field kinds, but gets its own
     * category through its holder field.
     */
    public static class FlameKatana {
        @Config.Name("Perfect Flame katana: Damage")
        @Config.Comment("Default: 7.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pfkdmg = 7.0f;

        @Config.Name("Perfect Flame katana: Attack Speed")
        @Config.Comment("Default: 1.8")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pfkaspeed = 1.8d;

        @Config.Name("Perfect Flame katana: Durability")
        @Config.Comment("Default: 440")
        public static int pfkdurab = 440;

        /**
         * The initializer, 6.5f, is what this field holds until the file supplies a value; the
         * Comment string only supplies display text.
         */
        @Config.Name("Good Flame katana: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gfkdmg = 6.5f;

        @Config.Name("Good Flame katana: Attack Speed")
        @Config.Comment("Default: 1.75")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gfkaspeed = 1.75d;

        @Config.Name("Good Flame katana: Durability")
        @Config.Comment("Default: 371")
        public static int gfkdurab = 390;

        @Config.Name("Bad Flame katana: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bfkdmg = 6.0f;

        @Config.Name("Bad Flame katana: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bfkaspeed = 1.7d;

        @Config.Name("Bad Flame katana: Durability")
        @Config.Comment("Default: 271")
        public static int bfkdurab = 280;
    }

    /**
     * The category key is taken verbatim from this field name, underscore included, so
     * flame_katana is what appears in the file.
     */
    public static FlameKatana flame_katana;

    /**
     * BaseballBat group: three tiers with the same damage, attack speed and durability triple.
     * Durability falls from 100 to 75 to 60 across the tiers.
     */
    public static class BaseballBat {
        @Config.Name("Perfect Baseball bat: Damage")
        @Config.Comment("Default: 5.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float ppdmg = 5.0f;

        @Config.Name("Perfect Baseball bat: Attack Speed")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double ppaspeed = 1.5d;

        @Config.Name("Perfect Baseball bat: Durability")
        @Config.Comment("Default: 100")
        public static int ppdurab = 100;

        @Config.Name("Good Baseball bat: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gpdmg = 4.5f;

        @Config.Name("Good Baseball bat: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gpaspeed = 1.4d;

        @Config.Name("Good Baseball bat: Durability")
        @Config.Comment("Default: 75")
        public static int gpdurab = 75;

        @Config.Name("Bad Baseball bat: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bpdmg = 4.5f;

        @Config.Name("Bad Baseball bat: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bpaspeed = 1.4d;

        @Config.Name("Bad Baseball bat: Durability")
        @Config.Comment("Default: 60")
        public static int bpdurab = 60;
    }

    /**
     * Holder for the baseball bat category, which is named baseball_bat after this field.
     */
    public static BaseballBat baseball_bat;

    /**
     * SpikedBaseballBat group. Its defaults sit above the plain bat's at each tier, for example
     * perfect damage 6.5 against 5.0, while attack speeds match.
     */
    public static class SpikedBaseballBat {
        @Config.Name("Perfect Spiked baseball bat: Damage")
        @Config.Comment("Default: 6.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pspdmg = 6.5f;

        @Config.Name("Perfect Spiked baseball bat: Attack Speed")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pspaspeed = 1.5d;

        @Config.Name("Perfect Spiked baseball bat: Durability")
        @Config.Comment("Default: 110")
        public static int pspdurab = 110;

        @Config.Name("Good Spiked baseball bat: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gspdmg = 6.0f;

        @Config.Name("Good Spiked baseball bat: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gspaspeed = 1.4d;

        @Config.Name("Good Spiked baseball bat: Durability")
        @Config.Comment("Default: 80")
        public static int gspdurab = 80;

        @Config.Name("Bad Spiked baseball bat: Damage")
        @Config.Comment("Default: 5.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bspdmg = 5.5f;

        @Config.Name("Bad Spiked baseball bat: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bspaspeed = 1.4d;

        @Config.Name("Bad Spiked baseball bat: Durability")
        @Config.Comment("Default: 65")
        public static int bspdurab = 65;
    }

    /**
     * Holder whose name, spiked_baseball_bat, is the category key for the group above.
     */
    public static SpikedBaseballBat spiked_baseball_bat;

    /**
     * SpikedPlanks group: three tiers with damage 4.5, 4.0 and 4.0, and durability from 60 down to
     * 40.
     */
    public static class SpikedPlanks {
        @Config.Name("Perfect Spiked plank: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pddmg = 4.5f;

        @Config.Name("Perfect Spiked plank: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pdaspeed = 1.6d;

        @Config.Name("Perfect Spiked plank: Durability")
        @Config.Comment("Default: 60")
        public static int pddurab = 60;

        @Config.Name("Good Spiked plank: Damage")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gddmg = 4.0f;

        @Config.Name("Good Spiked plank: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gdaspeed = 1.6d;

        @Config.Name("Good Spiked plank: Durability")
        @Config.Comment("Default: 50")
        public static int gddurab = 50;

        @Config.Name("Bad Spiked plank: Damage")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bddmg = 4.0f;

        @Config.Name("Bad Spiked plank: Attack Speed")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bdaspeed = 1.5d;

        @Config.Name("Bad Spiked plank: Durability")
        @Config.Comment("Default: 40")
        public static int bddurab = 40;
    }

    /**
     * Holder that places the SpikedPlanks values under the spiked_planks category.
     */
    public static SpikedPlanks spiked_planks;

    /**
     * SmallAxe is the only group that stores efficiency in place of attack speed. Its three tiers
     * each have float damage, float efficiency and int durability.
     */
    public static class SmallAxe {
        @Config.Name("Perfect Small axe: Damage")
        @Config.Comment("Default: 7.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float psdmg = 7.5f;

        /**
         * Efficiency is a float bounded by RangeDouble to 0.0 through 20.0. That range is five
         * times wider than the 0.0 to 4.0 bound placed on attack speed in the other groups.
         */
        @Config.Name("Perfect Small axe: Efficiency")
        @Config.Comment("Default: 6.5")
        @Config.RangeDouble(min = 0.0, max = 20.0)
        public static float psefect = 6.5f;

        @Config.Name("Perfect Small axe: Durability")
        @Config.Comment("Default: 360")
        public static int psdurab = 360;

        @Config.Name("Good Small axe: Damage")
        @Config.Comment("Default: 7.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gsdmg = 7.5f;

        @Config.Name("Good Small axe: Efficiency")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 20.0)
        public static float gsefect = 6.0f;

        @Config.Name("Good Small axe: Durability")
        @Config.Comment("Default: 260")
        public static int gsdurab = 260;

        @Config.Name("Bad Small axe: Damage")
        @Config.Comment("Default: 6.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bsdmg = 6.5f;

        @Config.Name("Bad Small axe: Efficiency")
        @Config.Comment("Default: 5.0")
        @Config.RangeDouble(min = 0.0, max = 20.0)
        public static float bsefect = 5.0f;

        @Config.Name("Bad Small axe: Durability")
        @Config.Comment("Default: 160")
        public static int bsdurab = 160;
    }

    /**
     * Holder for the small_axe category.
     */
    public static SmallAxe small_axe;

    /**
     * Bottle group. All three tiers share damage 2.0 and attack speed 2.3 and differ only in
     * durability: 30, 20 and 15.
     */
    public static class Bottle {
        @Config.Name("Perfect Bottle: Damage")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pbdmg = 2.0f;

        @Config.Name("Perfect Bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pbaspeed = 2.3d;

        @Config.Name("Perfect Bottle: Durability")
        @Config.Comment("Default: 30")
        public static int pbdurab = 30;

        @Config.Name("Good Bottle: Damage")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gbdmg = 2.0f;

        @Config.Name("Good Bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gbaspeed = 2.3d;

        @Config.Name("Good Bottle: Durability")
        @Config.Comment("Default: 20")
        public static int gbdurab = 20;

        @Config.Name("Bad Bottle: Damage")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bbdmg = 2.0f;

        @Config.Name("Bad Bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bbaspeed = 2.3d;

        @Config.Name("Bad Bottle: Durability")
        @Config.Comment("Default: 15")
        public static int bbdurab = 15;
    }

    /**
     * Holder for the bottle category.
     */
    public static Bottle bottle;

    /**
     * BrokenBottle group. It keeps attack speed at 2.3 for every tier while damage steps down 3.5,
     * 3.0, 2.5 and durability 30, 20, 10.
     */
    public static class BrokenBottle {
        @Config.Name("Perfect Broken bottle: Damage")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pbbdmg = 3.5f;

        @Config.Name("Perfect Broken bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pbbaspeed = 2.3d;

        @Config.Name("Perfect Broken bottle: Durability")
        @Config.Comment("Default: 30")
        public static int pbbdurab = 30;

        @Config.Name("Good Broken bottle: Damage")
        @Config.Comment("Default: 3.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gbbdmg = 3.0f;

        @Config.Name("Good Broken bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gbbaspeed = 2.3d;

        @Config.Name("Good Broken bottle: Durability")
        @Config.Comment("Default: 20")
        public static int gbbdurab = 20;

        @Config.Name("Bad Broken bottle: Damage")
        @Config.Comment("Default: 2.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bbbdmg = 2.5f;

        @Config.Name("Bad Broken bottle: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bbbaspeed = 2.3d;

        @Config.Name("Bad Broken bottle: Durability")
        @Config.Comment("Default: 10")
        public static int bbbdurab = 10;
    }

    /**
     * Holder for the broken_bottle category.
     */
    public static BrokenBottle broken_bottle;


    /**
     * Unlike every other group, Nyga holds a single tier: one damage, one attack speed and one
     * durability value, with no second or third set.
     */
    public static class Nyga {
        @Config.Name("Nigger knife: Damage")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pndmg = 3.5f;

        @Config.Name("Nigger knife: Attack Speed")
        @Config.Comment("Default: 2.3")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pnaspeed = 2.3d;

        @Config.Name("Nigger knife: Durability")
        @Config.Comment("Default: 40")
        public static int pndurab = 40;
    }

    /**
     * The holder's field name sets this single-tier group's category key, exactly as written.
     */
    public static Nyga nigger_knife;

    /**
     * GolfClub group: damage stays at 3.5 across tiers while attack speed drops 1.7, 1.6, 1.5 and
     * durability 300, 200, 120.
     */
    public static class GolfClub {
        @Config.Name("Perfect Golf club: Damage")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pgdmg = 3.5f;

        @Config.Name("Perfect Golf club: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pgaspeed = 1.7d;

        @Config.Name("Perfect Golf club: Durability")
        @Config.Comment("Default: 30")
        public static int pgdurab = 300;

        @Config.Name("Good Golf club: Damage")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float ggdmg = 3.5f;

        @Config.Name("Good Golf club: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double ggaspeed = 1.6d;

        @Config.Name("Good Golf club: Durability")
        @Config.Comment("Default: 200")
        public static int ggdurab = 200;

        @Config.Name("Bad Golf club: Damage")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bgdmg = 3.5f;

        @Config.Name("Bad Golf club: Attack Speed")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bgaspeed = 1.5d;

        @Config.Name("Bad Golf club: Durability")
        @Config.Comment("Default: 120")
        public static int bgdurab = 120;
    }

    /**
     * Holder for the golf_club category.
     */
    public static GolfClub golf_club;

    /**
     * DaggerWrench group, with attack speed 2.0 for all three tiers; the tiers differ only in
     * damage and durability.
     */
    public static class DaggerWrench {
        @Config.Name("Perfect Dagger wrench: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pszdmg = 4.5f;

        @Config.Name("Perfect Dagger wrench: Attack Speed")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pszaspeed = 2.0d;

        @Config.Name("Perfect Dagger wrench: Durability")
        @Config.Comment("Default: 210")
        public static int pszdurab = 210;

        @Config.Name("Good Dagger wrench: Damage")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gszdmg = 4.0f;

        @Config.Name("Good Dagger wrench: Attack Speed")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gszaspeed = 2.0d;

        /**
         * The stored starting value is the initializer, 115, which is what the field holds before
         * the file is read.
         */
        @Config.Name("Good Dagger wrench: Durability")
        @Config.Comment("Default: 211")
        public static int gszdurab = 115;

        @Config.Name("Bad Dagger wrench: Damage")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bszdmg = 4.0f;

        @Config.Name("Bad Dagger wrench: Attack Speed")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bszaspeed = 2.0d;

        @Config.Name("Bad Dagger wrench: Durability")
        @Config.Comment("Default: 100")
        public static int bszdurab = 100;
    }


    /**
     * Holder for the dagger_wrench category.
     */
    public static DaggerWrench dagger_wrench;


    /**
     * Sword group: three tiers of damage, attack speed and durability. Speed is 1.6 for the top
     * two tiers and 1.55 for the third.
     */
    public static class Sword {
        @Config.Name("Perfect Sword: Damage")
        @Config.Comment("Default: 6.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pswdmg = 6.5f;

        @Config.Name("Perfect Sword: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pswaspeed = 1.6d;

        @Config.Name("Perfect Sword: Durability")
        @Config.Comment("Default: 350")
        public static int pswdurab = 350;

        @Config.Name("Good Sword: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gswdmg = 6.0f;

        @Config.Name("Good Sword: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gswaspeed = 1.6d;

        @Config.Name("Good Sword: Durability")
        @Config.Comment("Default: 260")
        public static int gswdurab = 260;

        @Config.Name("Bad Sword: Damage")
        @Config.Comment("Default: 6.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bswdmg = 6.0f;

        @Config.Name("Bad Sword: Attack Speed")
        @Config.Comment("Default: 1.55")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bswaspeed = 1.55d;

        @Config.Name("Bad Sword: Durability")
        @Config.Comment("Default: 160")
        public static int bswdurab = 160;
    }

    /**
     * Holder for the sword category.
     */
    public static Sword sword;

    /**
     * KnuckleDuster group has the lowest damage and the highest attack speeds of all groups. Its
     * top two tiers use 4.0, and the third uses 3.5.
     */
    public static class KnuckleDuster {
        @Config.Name("Perfect Brass knuckles: Damage")
        @Config.Comment("Default: 2.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pkddmg = 2f;

        /**
         * 4.0 equals the RangeDouble maximum, so it is accepted. Any value above 4.0 falls outside
         * the declared range.
         */
        @Config.Name("Perfect Brass knuckles: Attack Speed")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pkdaspeed = 4.0d;

        @Config.Name("Perfect Brass knuckles: Durability")
        @Config.Comment("Default: 460")
        public static int pkddurab = 460;

        @Config.Name("Good Brass knuckles: Damage")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gkddmg = 1.5f;

        @Config.Name("Good Brass knuckles: Attack Speed")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gkdaspeed = 4.0d;

        @Config.Name("Good Brass knuckles: Durability")
        @Config.Comment("Default: 360")
        public static int gkddurab = 360;

        @Config.Name("Bad Brass knuckles: Damage")
        @Config.Comment("Default: 1.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bkddmg = 1.5f;

        @Config.Name("Bad Brass knuckles: Attack Speed")
        @Config.Comment("Default: 3.5")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bkdaspeed = 3.5d;

        @Config.Name("Bad Brass knuckles: Durability")
        @Config.Comment("Default: 250")
        public static int bkddurab = 250;
    }

    /**
     * The category is brass_knuckles because Forge takes the key from this field name, not from
     * the class name KnuckleDuster.
     */
    public static KnuckleDuster brass_knuckles;

    /**
     * Crowbar group: attack speed 1.4 at every tier, damage 5.0, 4.5, 4.0, and durability from 420
     * downward.
     */
    public static class Crowbar {
        @Config.Name("Perfect Crowbar: Damage")
        @Config.Comment("Default: 5.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pcrdmg = 5.0f;

        @Config.Name("Perfect Crowbar: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pcraspeed = 1.4d;

        @Config.Name("Perfect Crowbar: Durability")
        @Config.Comment("Default: 420")
        public static int pcrdurab = 420;

        @Config.Name("Good Crowbar: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gcrdmg = 4.5f;

        @Config.Name("Good Crowbar: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gcraspeed = 1.4d;

        @Config.Name("Good Crowbar: Durability")
        @Config.Comment("Default: 320")
        public static int gcrdurab = 320;

        @Config.Name("Bad Crowbar: Damage")
        @Config.Comment("Default: 4.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bcrdmg = 4.0f;

        @Config.Name("Bad Crowbar: Attack Speed")
        @Config.Comment("Default: 1.4")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bcraspeed = 1.4d;

        @Config.Name("Bad Crowbar: Durability")
        @Config.Comment("Default: 161")
        public static int bcrdurab = 200;
    }

    /**
     * Holder for the crowbar category.
     */
    public static Crowbar crowbar;

    /**
     * Pipe group: damage 4.5 at every tier, speed 1.7, 1.7, 1.6, and durability from 270 downward.
     */
    public static class Pipe {
        @Config.Name("Perfect Pipe: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float ppidmg = 4.5f;

        @Config.Name("Perfect Pipe: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double ppiaspeed = 1.7d;

        @Config.Name("Perfect Pipe: Durability")
        @Config.Comment("Default: 270")
        public static int ppidurab = 270;

        @Config.Name("Good Pipe: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gpidmg = 4.5f;

        @Config.Name("Good Pipe: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gpiaspeed = 1.7d;

        @Config.Name("Good Pipe: Durability")
        @Config.Comment("Default: 261")
        public static int gpidurab = 230;

        @Config.Name("Bad Pipe: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bpidmg = 4.5f;

        @Config.Name("Bad Pipe: Attack Speed")
        @Config.Comment("Default: 1.6")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bpiaspeed = 1.6d;

        @Config.Name("Bad Pipe: Durability")
        @Config.Comment("Default: 130")
        public static int bpidurab = 130;
    }

    /**
     * Holder for the pipe category.
     */
    public static Pipe pipe;

    /**
     * HuntingKnife group, stored under the huntingknife category from its holder field. Its
     * entries therefore stay separate from the pipe category even where the display labels match.
     */
    public static class HuntingKnife {
        @Config.Name("Perfect Pipe: Damage")
        @Config.Comment("Default: 5.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float phkdmg = 5.0f;

        @Config.Name("Perfect Pipe: Attack Speed")
        @Config.Comment("Default: 1.8")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double phkaspeed = 1.8d;

        @Config.Name("Perfect Pipe: Durability")
        @Config.Comment("Default: 400")
        public static int phkdurab = 400;

        @Config.Name("Good Pipe: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float ghkdmg = 4.5f;

        @Config.Name("Good Pipe: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double ghkaspeed = 1.7d;

        @Config.Name("Good Pipe: Durability")
        @Config.Comment("Default: 340")
        public static int ghkdurab = 340;

        @Config.Name("Bad Pipe: Damage")
        @Config.Comment("Default: 4.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bhkdmg = 4.5f;

        @Config.Name("Bad Pipe: Attack Speed")
        @Config.Comment("Default: 1.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bhkaspeed = 1.7d;

        @Config.Name("Bad Pipe: Durability")
        @Config.Comment("Default: 200")
        public static int bhkdurab = 200;
    }

    /**
     * The category key is huntingknife, written without an underscore, and it must match the key
     * already in users' files for their edits to be read.
     */
    public static HuntingKnife huntingknife;

    /**
     * WarHammer group holds the highest damage and durability and the lowest attack speeds in this
     * class: perfect damage 10.0, durability 780, bad-tier speed 0.7.
     */
    public static class WarHammer {
        @Config.Name("Perfect Warhammer: Damage")
        @Config.Comment("Default: 10.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float pwhdmg = 10.0f;

        /**
         * 0.85 lies inside the 0.0 to 4.0 bound. Being a double, it keeps the second decimal place
         * that the other speed entries mostly leave at zero.
         */
        @Config.Name("Perfect Warhammer: Attack Speed")
        @Config.Comment("Default: 0.9")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double pwhaspeed = 0.85d;

        @Config.Name("Perfect Warhammer: Durability")
        @Config.Comment("Default: 780")
        public static int pwhdurab = 780;

        @Config.Name("Good Warhammer: Damage")
        @Config.Comment("Default: 9.5")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float gwhdmg = 9.5f;

        @Config.Name("Good Warhammer: Attack Speed")
        @Config.Comment("Default: 0.8")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double gwhaspeed = 0.8d;

        @Config.Name("Good Warhammer: Durability")
        @Config.Comment("Default: 700")
        public static int gwhdurab = 700;

        @Config.Name("Bad Warhammer: Damage")
        @Config.Comment("Default: 8.0")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public static float bwhdmg = 8.0f;

        @Config.Name("Bad Warhammer: Attack Speed")
        @Config.Comment("Default: 0.7")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public static double bwhaspeed = 0.7d;

        @Config.Name("Bad Warhammer: Durability")
        @Config.Comment("Default: 650")
        public static int bwhdurab = 650;
    }

    /**
     * Holder for the warhammer category, the last group in the file.
     */
    public static WarHammer warhammer;

}
