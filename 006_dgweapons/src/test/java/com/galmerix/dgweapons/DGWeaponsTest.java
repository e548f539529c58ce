/*
 * Drives a running game through GameTest: each test first calls start with null or a config text,
 * then issues text commands through run, which returns output lines tagged like [tooltip], [hand]
 * or [recipe]. The checks cover registration counts, model and translation bindings, creative
 * tabs, smelting, the random finishing of ar weapons into b, g or p tiers and their odds, weapon
 * stats, recipes and ore entries, the anvil refusal flag, flax drops and armour model parts.
 * FINISHED and dgItems are helpers shared by these checks.
 */
package com.galmerix.dgweapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;

class DGWeaponsTest extends GameTest {
    /** Each unfinished weapon and the name its finished tiers end with. */
    static final Map<String, String> FINISHED = new LinkedHashMap<>();
    static {
        // Each word is an ar name, optionally followed by a colon and the finished suffix: for
        // kijgolfowy:golfowy the key is dgweapons:arkijgolfowy and the value golfowy, while
        // katana, with no colon, gives dgweapons:arkatana and katana.
        for (String w : "katana palka siekiera kastet kijgolfowy:golfowy butelka kluczsz miecz crowbar pipe huntingknife warhammer".split(" "))
            FINISHED.put("dgweapons:ar" + w.replaceFirst(":.*", ""), w.replaceFirst(".*:", ""));
    }

    static List<String> dgItems() {
        // Keeps only registry keys in the dgweapons namespace, as strings such as
        // dgweapons:pkatana, so the counts below cover just this mod's items.
        return ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.func_110624_b().equals("dgweapons")).map(Object::toString).collect(Collectors.toList());
    }

    // ---- one test a job

    @Test
    void load() throws Exception {
        start(null);
        // Labels line up by index with the tab list, so indexOf on a label finds its tab.
        List<String> labels = CreativeTabs.field_78032_a.stream().map(CreativeTabs::func_78013_b).collect(Collectors.toList());
        for (String tab : Arrays.asList("dgweapons", "dgweapons2", "dgweapons3", "dgweapons4", "dgweapons5", "dgweapons6")) {
            CreativeTabs t = CreativeTabs.field_78032_a.get(labels.indexOf(tab));
            // Each of the six tabs must show an item from this mod and have a translated label.
            assertEquals("dgweapons", t.func_78016_d().func_77973_b().getRegistryName().func_110624_b(), tab);
            assertTrue(I18n.func_188566_a(t.func_78024_c()), tab);
        }
        // 128 items under the config start(null) gives; the config test further down expects 120,
        // eight fewer.
        assertEquals(128, dgItems().size());
        for (String name : dgItems()) {
            Item item = Game.item(name);
            // The model bound to metadata 0 must be named exactly like the item, as setRender in
            // WeaponsRegister binds it.
            assertEquals(new ResourceLocation(name), game.client().func_175599_af().func_175037_a().getLocation(item, 0), name);
            assertTrue(game.client().func_110442_L().exists(new ResourceLocation("dgweapons", "models/item/" + item.getRegistryName().func_110623_a() + ".json")), name);
            // The translation key plus .name must resolve, otherwise the item shows its raw key.
            assertTrue(I18n.func_188566_a(item.func_77658_a() + ".name"), name);
        }
        assertEquals(Arrays.asList("[smelt] dgweapons:rawironblade: 1 x dgweapons:bluntironblade, 0.8 experience"), run("smelt dgweapons:rawironblade"));
        assertEquals(Arrays.asList("[smelt] dgweapons:rawcrowbar: 1 x dgweapons:arcrowbar, 0.7 experience"), run("smelt dgweapons:rawcrowbar"));
        // The config file must have been written with its pipe category.
        assertTrue(Files.readAllLines(dir.resolve("config/dgweapons_v1.3.0.cfg")).contains("    pipe {"));
    }

    @Test
    void finishAWeapon() throws Exception {
        start(null);
        // Twenty give-and-use rounds per ar weapon; with the odds of about 33, 50 and 17 percent,
        // all twenty giving the good tier has a chance near 0.5025^20, about one in a million.
        for (Map.Entry<String, String> w : FINISHED.entrySet()) {
            Set<String> seen = new HashSet<>();
            for (int i = 0; i < 20; i++) {
                run("give " + w.getKey(), "use");
                seen.add(mainHand());
            }
            assertTrue(seen.size() > 1, w.getKey() + " gave only " + seen);
            // Every result must be a tier letter followed by the finished suffix, e.g.
            // dgweapons:bgolfowy.
            for (String finished : seen) assertTrue(finished.matches("dgweapons:[bgp]" + w.getValue()), finished);
        }
        // used in the off hand, the weapon is finished there and the main hand keeps its own stack
        run("give minecraft:stone", "give dgweapons:arkatana 1 off", "use off");
        List<String> hands = run("hand");
        assertEquals("[hand] main: 1 x minecraft:stone", hands.get(0));
        // The trailing .* lets the off-hand line carry its damage text after the name.
        assertTrue(hands.get(1).matches("\\[hand\\] off: 1 x dgweapons:[bgp]katana .*"), hands.get(1));
    }

    @Test
    void weaponStats() throws Exception {
        start(null);
        run("give dgweapons:pkatana");
        // DGWeapon subtracts the player's base 1 damage and 4 speed from its modifiers, so the
        // tooltip shows the configured 7 and 1.8.
        assertEquals(Arrays.asList("[tooltip] Perfect Katana", "[tooltip] Quality: Perfect", "[tooltip] ", "[tooltip] When in main hand:",
            "[tooltip]  7 Attack Damage", "[tooltip]  1.8 Attack Speed"), run("tooltip"));
        // Durability 450 comes from the perfect katana config value.
        assertEquals("[hand] main: 1 x dgweapons:pkatana (damage 0/450)", run("hand").get(0));
        run("give dgweapons:bsiekiera");
        assertEquals(Arrays.asList("[tooltip] Bad Small Axe", "[tooltip] Quality: Bad", "[tooltip] ", "[tooltip] When in main hand:",
            "[tooltip]  6.5 Attack Damage", "[tooltip]  0.9 Attack Speed"), run("tooltip"));
        assertEquals("[hand] main: 1 x dgweapons:bsiekiera (damage 0/160)", run("hand").get(0));
        // The check answers false for all three siekiera tiers, while pkatana, a DGWeapon, answers
        // true.
        for (String axe : Arrays.asList("bsiekiera", "gsiekiera", "psiekiera"))
            assertFalse(Game.item("dgweapons:" + axe).func_77616_k(new ItemStack(Game.item("dgweapons:" + axe))), axe);
        assertTrue(Game.item("dgweapons:pkatana").func_77616_k(new ItemStack(Game.item("dgweapons:pkatana"))));
    }

    @Test
    void recipes() throws Exception {
        start(null);
        // Under this config the vanilla iron sword recipe is removed.
        assertEquals(Arrays.asList("[recipe] minecraft:iron_sword: none"), run("recipe minecraft:iron_sword"));
        // The diamond sword is rebuilt as a shaped recipe from this mod's dsh and dsb parts plus
        // an iron ingot.
        assertEquals(Arrays.asList("[recipe] minecraft:diamond_sword: shaped [ B, HI] {H=dgweapons:dsh, B=dgweapons:dsb, I=minecraft:iron_ingot} -> 1 x minecraft:diamond_sword"),
            run("recipe minecraft:diamond_sword"));
        assertTrue(run("recipe minecraft:golden_sword").get(0).contains("{H=dgweapons:gsh, B=dgweapons:gsb, I=minecraft:iron_ingot}"));
        assertTrue(run("recipe minecraft:stone_sword").get(0).contains("{H=dgweapons:ssh, B=dgweapons:ssb, I=dgweapons:rock}"));
        assertTrue(run("recipe minecraft:wooden_sword").get(0).contains("{H=dgweapons:wsh, B=dgweapons:wsb, I=dgweapons:rock}"));
        assertTrue(run("recipe minecraft:enchanting_table").get(0).contains("minecraft:obsidian"));
        // Ore entry counts in order: rock 1, dgchisel 6, dgwheatstone 6, dghammer 7, dgwrench 7,
        // dgmeat 6; the middle four match the six chisel, six ostrzalka, seven hammer and seven
        // wrench classes in number.
        assertEquals(Arrays.asList(1, 6, 6, 7, 7, 6), Arrays.stream("rock dgchisel dgwheatstone dghammer dgwrench dgmeat".split(" "))
            .map(o -> run("ore " + o).size()).collect(Collectors.toList()));
        // Index 5 is the last of the six dgchisel entries.
        assertEquals("[ore] dgchisel: 1 x dgweapons:chisel6", run("ore dgchisel").get(5));
        assertEquals("[ore] dgmeat: 1 x minecraft:rabbit", run("ore dgmeat").get(5));
    }

    @Test
    void anvil() throws Exception {
        start(null);
        // With the flag on, a finished weapon plus an enchanted book cancels the anvil event.
        assertEquals(Arrays.asList("[canceled] AnvilUpdateEvent"), run("anvil dgweapons:pkatana minecraft:enchanted_book"));
        // After turning adgwremove off, the same pair reaches the vanilla anvil, which gives no
        // output.
        run("config dgweapons adgwremove false");
        assertEquals(Arrays.asList("[anvil] output: empty, cost 0"), run("anvil dgweapons:pkatana minecraft:enchanted_book"));
    }

    @Test
    void flax() throws Exception {
        start(null);
        long flax = 0;
        for (int i = 0; i < 150; i++) {
            // Each round places and breaks a double plant; the plant itself must drop every time,
            // flax only sometimes.
            List<String> out = run("setblock 0 64 0 minecraft:double_plant", "break 0 64 0");
            assertTrue(out.contains("[drop] 1 x minecraft:double_plant"));
            flax += out.stream().filter("[drop] 1 x dgweapons:flax"::equals).count();
        }
        // Over 150 breaks the flax count must lie between 1 and 49, a rate above zero and below
        // one in three.
        assertTrue(flax > 0 && flax < 50, "flax " + flax);
    }

    /** The parts getArmorModel sets on the model it returns: head for the helmet, body and arms for the chestplate, legs for leggings and boots, headwear never. */
    @Test
    void testArmour() throws Exception {
        start(null);
        // Keys are an item name and its slot; values are the model parts expected to be shown.
        Map<String, String> upper = new LinkedHashMap<>();
        upper.put("testarmorhead HEAD", "[head]");
        upper.put("testarmorbody CHEST", "[body, rightArm, leftArm]");
        upper.put("testarmorleg LEGS", "[rightLeg, leftLeg]");
        upper.put("testarmorboots FEET", "[rightLeg, leftLeg]");
        for (Map.Entry<String, String> piece : upper.entrySet()) {
            // split takes the item name off the key for the wear command.
            String line = run("wear dgweapons:" + piece.getKey().split(" ")[0]).get(0);
            assertTrue(line.startsWith("[wear] dgweapons:" + piece.getKey() + ": TestArmor shows "), line);
            // The shown-parts list is cut from between shows and , hides in the output line.
            assertEquals(piece.getValue(), line.substring(line.indexOf("shows ") + 6, line.indexOf(", hides")), line);
        }
        run("give dgweapons:testarmorboots");
        assertEquals(Arrays.asList("[tooltip] Test Boots", "[tooltip] Test armor"), run("tooltip"));
    }

    // ---- the rules the jobs rest on

    /** Bad when the first roll of 100 is below 33, else perfect when the second is 75 or more. */
    @Test
    void tierOdds() throws Exception {
        start(null);
        Map<Character, Integer> tiers = new LinkedHashMap<>();
        for (int i = 0; i < 300; i++) {
            run("give dgweapons:arkatana", "use");
            // The character right after dgweapons: is the tier letter b, g or p.
            tiers.merge(mainHand().charAt("dgweapons:".length()), 1, Integer::sum);
        }
        // At 33 percent bad, about 99 of 300 are expected; perfect at 67 percent times 25 percent
        // is about 16.75 percent, near 50, so the windows 60 to 140 and 20 to 85 leave room for
        // chance.
        assertTrue(tiers.get('b') > 60 && tiers.get('b') < 140, tiers.toString());
        assertTrue(tiers.get('p') > 20 && tiers.get('p') < 85, tiers.toString());
    }

    @Test
    void swordAndTableRecipesFollowTheConfig() throws Exception {
        // Keeps the vanilla sword recipes and turns off the vanilla enchanting table recipe.
        start("general {\n    B:\"Disable vanilla swords recipe\"=false\n    B:\"Disable vanilla Enchanting Table recipe\"=true\n}\n");
        assertTrue(run("recipe minecraft:iron_sword").get(0).contains("{X=minecraft:iron_ingot, #=minecraft:stick}"));
        assertTrue(run("recipe minecraft:diamond_sword").get(0).contains("{X=minecraft:diamond, #=minecraft:stick}"));
        assertEquals(Arrays.asList("[recipe] minecraft:enchanting_table: none"), run("recipe minecraft:enchanting_table"));
        // The eight sword parts are neither registered nor bound to a model; the rest still are.
        assertEquals(120, dgItems().size());
        // Each of the eight parts is unknown to the game, so give fails as a malformed action.
        for (String part : "dsb dsh gsb gsh ssb ssh wsb wsh".split(" "))
            assertTrue(run("give dgweapons:" + part).get(0).startsWith("[error] malformed action"), part);
        // The chisel ore entries do not depend on the sword flag.
        assertEquals(6, run("ore dgchisel").size());
    }

    @Test
    void anvilRefusesOnlyFinishedWeaponsWithABookWhileTheFlagIsOn() throws Exception {
        start(null);
        // Three finished weapons of different tiers and categories must all be refused with a
        // book.
        for (String weapon : Arrays.asList("bpalka", "gwarhammer", "psiekiera"))
            assertEquals(Arrays.asList("[canceled] AnvilUpdateEvent"), run("anvil dgweapons:" + weapon + " minecraft:enchanted_book"), weapon);
        // An unfinished ar weapon is not refused, nor is a finished one paired with something
        // other than a book.
        assertEquals(Arrays.asList("[anvil] output: empty, cost 0"), run("anvil dgweapons:arkatana minecraft:enchanted_book"));
        assertEquals(Arrays.asList("[anvil] output: empty, cost 0"), run("anvil dgweapons:pkatana minecraft:iron_ingot"));
        // Turning the flag off and on again must bring the refusal back and write true into the
        // config file.
        run("config dgweapons adgwremove false", "config dgweapons adgwremove true");
        assertEquals(Arrays.asList("[canceled] AnvilUpdateEvent"), run("anvil dgweapons:pkatana minecraft:enchanted_book"));
        assertTrue(Files.readAllLines(dir.resolve("config/dgweapons_v1.3.0.cfg")).contains("    B:\"Disable enchanting DG Weapons with Enchanted Book in vanilla Anvil\"=true"));
    }

    @Test
    void onlyDoublePlantsDropFlax() throws Exception {
        start(null);
        // Plain grass must never yield flax, across 150 breaks.
        for (int i = 0; i < 150; i++)
            assertFalse(run("setblock 0 64 0 minecraft:grass", "break 0 64 0").contains("[drop] 1 x dgweapons:flax"));
    }
}
