/*
 * Drives the mod through a scripted game. Game.start launches it on the client side with the mod's
 * classes from target/classes and a world in a temporary folder, and each text line passed to
 * execute acts as a player would, returning the lines it printed. All tests share one game and so
 * one set of regions, so each test uses its own region names and coordinates. Tests that change
 * shared things, such as operator level or a global flag, set them back afterwards.
 */
package com.galmerix.dg.worlddefender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmerix.dg.worlddefender.main.AxisRegions;
import com.galmerix.dg.worlddefender.registers.ItemRegister;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** One game for the whole class: the mod keeps its regions in a static map, as it does in the game. */
class WorldDefenderTest {
    /**
     * The chat line printed when a flag refuses a block, item or entity action to the acting
     * player.
     */
    static final String PROTECT = "[chat] This area is protected.";
    /**
     * Static so the whole class uses one folder; start() reopens it later and finds that world's
     * saved regions.
     */
    @TempDir static File dir;
    static Game game;

    @BeforeAll static void start() {
        // Side.CLIENT makes the client proxy bind the wand's model, which the first test reads
        // back. The printed-line callback discards everything.
        game = Game.start(Side.CLIENT, dir, Arrays.asList(new File("target/classes")), line -> {});
        // The number after a name is the operator level: Admin at 4 may run /wdf, while Eve at 0
        // is the outsider the flags act against.
        run("join Admin 4", "join Eve 0");
    }

    @AfterAll static void stop() { game.stop(); }

    /**
     * Lines run in order and their output is joined. An "as <name>" line makes the following lines
     * act as that player.
     */
    static List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) out.addAll(game.execute(line));
        return out;
    }

    /** Admin selects the two corners with a fresh wand, defines the region and adds the flags; Admin acts after. */
    static void region(String name, String corner1, String corner2, String... flags) {
        // A fresh wand each time means the first use sets corner 1 and the second sets corner 2,
        // whatever an earlier wand held.
        run("as Admin", "give worlddefender:regionwand", "useon " + corner1, "useon " + corner2, "/wdf rg define " + name);
        for (String flag : flags) run("/wdf flag add " + name + " " + flag);
    }

    /**
     * The entity id is read as the second space-separated word of the first printed line.
     */
    static int spawn(String type, String at) { return Integer.parseInt(run("spawn " + type + " " + at).get(0).split(" ")[1]); }

    /** The actions print exactly this one line. */
    static void says(String line, String... actions) { assertEquals(Arrays.asList(line), run(actions)); }

    /**
     * Unlike says, this ignores order and extra lines.
     */
    static void assertHas(List<String> out, String... lines) { assertTrue(out.containsAll(Arrays.asList(lines)), out::toString); }

    @Test void loadsTheWandWithItsModelAndGivesEachDimensionAGlobalRegion() {
        // The model location is read from the client's item renderer, and it is bound there by
        // ClientProxy.preInit.
        assertEquals("worlddefender:regionwand#inventory", game.client().func_175599_af().func_175037_a().getLocation(ItemRegister.regionWand, 0).toString());
        List<String> list = run("as Admin", "/wdf rg list");
        // Other tests' regions may sort before or after, so the pattern only pins the three global
        // regions, which sit next to each other in sorted order.
        assertTrue(list.get(0).matches("\\[chat\\] Regions: .*global_overworld global_the_end global_the_nether .*"), list::toString);
        // Both aliases answer exactly as /wdf does.
        assertEquals(list, run("/worlddefender rg list"));
        assertEquals(list, run("/worldfend rg list"));
    }

    @Test void theWandStoresCornerOneThenCornerTwo() {
        // The first use stores corner 1 with id 1 and valide false. The second use writes corner
        // 2, sets valide and turns id back to 0, so a third use starts over at corner 1.
        assertEquals(Arrays.asList("[chat] Pos 1: X=1, Y=2, Z=3", "[use] SUCCESS"), run("as Admin", "give worlddefender:regionwand", "useon 1 2 3"));
        assertEquals(Arrays.asList("[hand] main: 1 x worlddefender:regionwand {id:1,valide:0b,x1:1,y1:2,z1:3}", "[hand] off: empty"), run("hand"));
        assertEquals("[chat] Pos 2: X=-4, Y=5, Z=6", run("useon -4 5 6").get(0));
        assertTrue(run("hand").get(0).contains("{id:0,valide:1b,x1:1,y1:2,z1:3,x2:-4,y2:5,z2:6}"));
        assertEquals("[chat] Pos 1: X=7, Y=8, Z=9", run("useon 7 8 9").get(0));
        assertEquals(Arrays.asList("[tooltip] Region Wand", "[tooltip] Use on a block to set corner 1, then corner 2.",
            "[tooltip] Then /wdf rg define <name> makes a region of the selection."), run("tooltip"));
    }

    @Test void helpForEveryWordAndCountOnlyForLevelFour() {
        // Bare /wdf prints the main help.
        List<String> main = run("as Admin", "/wdf");
        assertEquals(Arrays.asList("[chat]  ", "[chat] =====[ WD Help ]=====", "[chat] /wdf help - shows this help", "[chat] /wdf rg help - region commands",
            "[chat] /wdf flag help - flag commands", "[chat] /wdf expand-vert - stretches the wand's selection from y 0 to 255", "[chat]  "), main);
        List<String> rg = run("/wdf rg help"), flag = run("/wdf flag help");
        // Twelve lines: a blank, the header, nine help.region keys and a blank.
        assertEquals(12, rg.size());
        assertEquals("[chat] /wdf rg removeplayer <name> <player> - takes a player off the region's list", rg.get(10));
        assertEquals("[chat] /wdf flag give-notes - notes on the flags", flag.get(6));
        assertTrue(run("/wdf flag list").get(0).startsWith("[chat] Available flags: break place pvp explosions "));
        assertEquals("[chat] Each dimension has a global_<name> region that covers all of it.", run("/wdf flag give-notes").get(6));
        assertEquals(main, run("/wdf help"));
        // A single unknown word falls back to the main help.
        assertEquals(main, run("/wdf what"));
        // These word counts and unknown words, whether under rg or not, all print the region help.
        for (String line : new String[]{"/wdf what what", "/wdf rg what", "/wdf rg what x", "/wdf x y z", "/wdf rg what x y", "/wdf x y z w", "/wdf a b c d e"})
            assertEquals(rg, run(line), line);
        // Anything under flag that is not a known command prints the flag help.
        for (String line : new String[]{"/wdf flag", "/wdf flag what", "/wdf flag what x", "/wdf flag what x y"})
            assertEquals(flag, run(line), line);
        // At level 0, Eve gets no output at all, not even help.
        for (String line : new String[]{"/wdf", "/wdf rg list", "/wdf flag list"}) assertEquals(Arrays.asList(), run("as Eve", line));
        // Level 3 is still too low. Setting op 4 afterwards restores Admin for the tests that
        // follow in the same game.
        run("as Admin", "op 3");
        assertEquals(Arrays.asList(), run("/wdf help"));
        run("op 4");
    }

    @Test void regionsAreDefinedMovedListedPrioritisedAndDeleted() {
        // A box of 100..110 × 63..70 × 700..710, at the default priority 0.
        region("r", "100 63 700", "110 70 710");
        says("[chat] Region r already exists.", "/wdf rg define r");
        assertTrue(run("/wdf rg list").get(0).contains(" r "));
        says("[chat] Priority of region r: 0", "/wdf rg getpriority r");
        says("[chat] Priority of region r set to 7.", "/wdf rg setpriority r 7");
        says("[chat] Priority of region r: 7", "/wdf rg getpriority r");
        // The middle of x 100..110 and z 700..710 is 105, 705, and the player lands at y 64, just
        // above the ground at 63.
        says("[chat] Teleported to region r.", "/wdf rg tp r");
        assertEquals("105 64 705", game.acting().func_180425_c().toString());
        // global_the_end is in a dimension other than Admin's, so there is no teleport.
        says("[chat] Region global_the_end is in another dimension.", "/wdf rg tp global_the_end");
        says("[chat] Player Eve added to region r.", "/wdf rg addplayer r Eve");
        says("[chat] Player Eve removed from region r.", "/wdf rg removeplayer r Eve");
        // A second removal finds Eve no longer listed.
        says("[chat] Player Eve is not on the list of region r.", "/wdf rg removeplayer r Eve");
        // redefine keeps the flags and moves the box: the old place is free, the new one (stretched to full height) is not
        run("/wdf flag add r break", "useon 120 63 720", "useon 122 63 722");
        // Only y changes: the corners become y 0 and 255, while x and z stay at 120..122 and
        // 720..722.
        says("[chat] Selection stretched from y 0 to 255.", "/wdf expand-vert");
        assertTrue(run("hand").get(0).contains("x1:120,y1:0,z1:720,x2:122,y2:255"), run("hand")::toString);
        says("[chat] Region r redefined.", "/wdf rg redefine r");
        // Eve, who is not listed, can now break at the old spot.
        assertFalse(run("as Eve", "break 105 63 705").contains(PROTECT));
        // y 10 lies below the original corners at 63 but inside the stretched box, so breaking
        // there is refused.
        assertHas(run("break 121 10 721"), PROTECT);
        // "as Admin" prints nothing, so the single expected line is the deletion's.
        says("[chat] Region r deleted.", "as Admin", "/wdf rg delete r");
        assertFalse(run("/wdf rg list").get(0).contains(" r "));
    }

    @Test void unknownRegionsAndIncompleteSelectionsAreRefused() {
        // With stone in hand there is no wand, so there is no selection.
        run("as Admin", "give minecraft:stone");
        String none = "[chat] Hold a region wand with both corners selected.";
        says(none, "/wdf rg define q");
        says(none, "/wdf expand-vert");
        // A single corner leaves valide false, so there is still no selection.
        run("give worlddefender:regionwand", "useon 0 0 0");
        says(none, "/wdf rg define q");
        // Each of these commands gives the same unknown message for x instead of doing its work.
        for (String line : new String[]{"rg redefine x", "rg delete x", "rg getpriority x", "rg tp x", "rg setpriority x 2", "rg addplayer x Eve",
                "rg removeplayer x Eve", "flag add x break", "flag remove x break", "flag info x"})
            assertEquals(Arrays.asList("[chat] Unknown region: x"), run("/wdf " + line), line);
        // No failed define left q behind.
        assertFalse(run("/wdf rg list").get(0).contains(" q "));
    }

    @Test void flagsAreAddedShownAndRemoved() {
        // A 2×1×2 box with no flags yet.
        region("f", "800 63 800", "801 63 801");
        says("[chat] Flag pvp added.", "/wdf flag add f pvp");
        says("[chat] Flags for region f: pvp ", "/wdf flag info f");
        says("[chat] Flag pvp removed.", "/wdf flag remove f pvp");
        // Removing a known flag that the region lacks gives the unknown flag message.
        says("[chat] Unknown flag: pvp", "/wdf flag remove f pvp");
        // An unknown flag name on remove prints nothing.
        assertEquals(Arrays.asList(), run("/wdf flag remove f fly"));
        List<String> unknown = run("/wdf flag add f fly");
        assertEquals("[chat] Unknown flag: fly", unknown.get(0));
        // An unknown flag on add prints the message, followed by the same line that /wdf flag list
        // prints.
        assertEquals(run("/wdf flag list"), unknown.subList(1, 2));
        // With every flag removed, info prints the bare heading.
        says("[chat] Flags for region f: ", "/wdf flag info f");
    }

    @Test void protectionBlocksAnOutsiderOnlyInsideTheRegion() {
        region("p", "100 63 100", "110 70 110", "break", "place", "item-drop", "chatting", "enderpearls", "farmland-trample", "fall-damage", "invincible");
        run("setblock 105 63 105 farmland", "setblock 125 63 125 farmland");
        // Each row holds an action, where %d sets x and %<d reuses it for z; the event that must
        // be canceled inside; and the chat line expected, or null when the cancel prints none.
        String[][] cases = {{"place %d 64 %<d stone", "BlockEvent.PlaceEvent", PROTECT}, {"break %d 64 %<d", "BlockEvent.BreakEvent", PROTECT},
            {"chat hi", "ServerChatEvent", "[chat] You cannot chat in this area."}, {"pearl %d 64 %<d", "EnderTeleportEvent", PROTECT},
            {"trample %d 63 %<d", "BlockEvent.FarmlandTrampleEvent", null}, {"fall 10", "LivingFallEvent", null}, {"hurt 2", "LivingHurtEvent", null},
            {"toss", "ItemTossEvent", PROTECT}};
        for (String[] c : cases) {
            // Inside, at 105, 105, each row's event is canceled for Eve.
            List<String> inside = run("as Eve", "tp 105.5 64 105.5", "give minecraft:stone", String.format(c[0], 105));
            assertHas(inside, "[canceled] " + c[1]);
            if (c[2] != null) assertHas(inside, c[2]);
            // Outside, at 125, 125 (15 blocks past the edge), the same action must print something
            // and cancel nothing.
            List<String> outside = run("tp 125.5 64 125.5", "give minecraft:stone", String.format(c[0], 125));
            assertFalse(String.join("", outside).contains("[canceled]") || outside.isEmpty(), outside::toString);
        }
        // the canceled toss hands the stack back; outside it trampled the farmland and chatted to everyone
        assertEquals("[hand] main: 1 x minecraft:diamond", run("tp 105.5 64 105.5", "give minecraft:diamond", "toss", "hand").get(2));
        // Outside the region, Eve's trample turned the farmland at 125 into dirt.
        says("[block] 125 63 125 minecraft:dirt", "block 125 63 125");
        // Outside, Eve's chat reaches both players.
        assertEquals(Arrays.asList("[chat to Admin] <Eve> hi", "[chat] <Eve> hi"), run("tp 125.5 64 125.5", "chat hi"));
        // a listed player and an operator are let through, but fall damage and invincibility are everyone's
        run("as Admin", "/wdf rg addplayer p Eve", "as Eve", "tp 105.5 64 105.5");
        // The second printed line shows that 106 63 106 became air once Eve was listed.
        assertEquals("[block] 106 63 106 minecraft:air", run("break 106 63 106").get(1));
        assertHas(run("fall 10"), "[canceled] LivingFallEvent");
        // Admin is not on the list, yet places stone as an operator.
        says("[block] 107 64 107 minecraft:stone", "as Admin", "tp 105.5 64 105.5", "place 107 64 107 stone");
        assertHas(run("hurt 1"), "[canceled] LivingHurtEvent");
    }

    @Test void mobsHangingEntitiesAndPlayersAreSparedInside() {
        // m holds a cow, a zombie, an armor stand and an item frame. m2 has only damage-all-mobs
        // and holds a slime.
        region("m", "200 63 200", "210 70 210", "pvp", "damage-animals", "damage-monsters", "break");
        region("m2", "220 63 200", "230 70 210", "damage-all-mobs");
        // outsideCow, at 240 64 240, is in neither box.
        int cow = spawn("cow", "202 64 202"), zombie = spawn("zombie", "203 64 203"), stand = spawn("armor_stand", "204 64 204"),
            frame = spawn("item_frame", "205 65 205"), slime = spawn("slime", "222 64 202"), outsideCow = spawn("cow", "240 64 240");
        run("as Admin", "tp 206.5 64 206.5");
        // Eve's hit on each of the five is refused, with the chat line and a canceled
        // AttackEntityEvent.
        for (int id : new int[]{cow, zombie, stand, frame, slime})
            assertEquals(Arrays.asList(PROTECT, "[canceled] AttackEntityEvent"), run("as Eve", "give minecraft:stone", "attack " + id), "" + id);
        // Eve attacking Admin inside m is refused by pvp.
        assertEquals(Arrays.asList(PROTECT, "[canceled] AttackEntityEvent"), run("attack Admin"));
        // Outside, the cow takes the hit and is left at 19 health.
        says("[entity] " + outsideCow + " Cow health 19.0", "attack " + outsideCow);
        // the operator may hit mobs and break the frame, but pvp holds for everyone
        says("[entity] " + cow + " Cow health 19.0", "as Admin", "attack " + cow);
        says("[entity] " + frame + " ItemFrame broken", "attack " + frame);
        // Eve moves back into m, and Admin's attack on her is then canceled.
        assertHas(run("as Eve", "tp 206.5 64 206.5", "as Admin", "attack Eve"), "[canceled] AttackEntityEvent");
    }

    @Test void spawnFlagsRefuseTheirKindOfEntity() {
        // Four columns, each two blocks wide along x, spanning y 0..255 and z 300..301.
        region("s1", "0 0 300", "1 255 301", "monsters-spawn");
        region("s2", "2 0 300", "3 255 301", "animals-spawn");
        region("s3", "4 0 300", "5 255 301", "all-mobs-spawn");
        // a later flag that does not cover the mob leaves the earlier refusal standing
        region("s4", "6 0 300", "7 255 301", "all-mobs-spawn", "animals-spawn");
        // Each row gives the x of a column, then the mobs that must be refused there; every spawn
        // is at y 64, z 300.
        String[][] cases = {{"0", "zombie", "slime"}, {"2", "cow"}, {"4", "villager"}, {"6", "zombie"}};
        for (String[] c : cases)
            for (int i = 1; i < c.length; i++) assertEquals(Arrays.asList("[entity] " + c[i] + " refused"), run("spawn " + c[i] + " " + c[0] + " 64 300"));
        // None of these is refused: a cow under monsters-spawn, a zombie under animals-spawn, a
        // stand and a frame under all-mobs-spawn, and a cow at x 10, outside every column.
        for (String ok : new String[]{"spawn cow 0 64 300", "spawn zombie 2 64 300", "spawn armor_stand 4 64 300", "spawn item_frame 4 64 300", "spawn cow 10 64 300"})
            assertFalse(run(ok).get(0).endsWith("refused"), ok);
    }

    @Test void explosionsSpareTheBlocksOfTheirRegion() {
        // e spans x 0..10 and c spans x 20..30, both over z 350..360 and the full height.
        region("e", "0 0 350", "10 255 360", "explosions");
        region("c", "20 0 350", "30 255 360", "creeper-explosions");
        // A radius-2 blast in the middle of e destroys nothing, and neither does a creeper blast
        // in c.
        says("[explode] 0 block(s) destroyed", "explode 5 64 355 2");
        says("[explode] 0 block(s) destroyed", "explode 25 64 355 2 creeper");
        // c's flag covers creepers only, so a plain blast of the same size two blocks further
        // along z destroys 10 blocks.
        says("[explode] 10 block(s) destroyed", "explode 25 64 357 2");
        // a blast across the edge takes only the 18 blocks of its sphere outside
        says("[explode] 18 block(s) destroyed", "explode 10 64 355 3");
        // The edge block 10 63 355 survives as grass, while the one past it, at 11, is air.
        assertEquals(Arrays.asList("[block] 10 63 355 minecraft:grass", "[block] 11 63 355 minecraft:air"), run("block 10 63 355", "block 11 63 355"));
    }

    @Test void useIsRefusedExceptFoodCraftingAndTheAllowedTargetsWithAnEmptyHand() {
        // u allows only chests, u2 allows containers and NPCs, and both refuse other use.
        region("u", "0 63 400", "10 70 410", "use", "allow-only-chests-access");
        region("u2", "20 63 400", "30 70 410", "use", "allow-containers-access", "allow-npc-use");
        // A chest, an anvil and a crafting table go into u, and an anvil into u2; the villager and
        // the zombie are spawned in u2.
        run("setblock 1 63 401 chest", "setblock 2 63 402 anvil", "setblock 3 63 403 crafting_table", "setblock 21 63 401 anvil");
        spawn("villager", "25 64 405");
        spawn("zombie", "27 64 407");
        String needEmpty = "[chat] You need an empty hand for that here.", blocked = "[canceled] PlayerInteractEvent.RightClickBlock";
        run("as Eve", "give minecraft:stone");
        // Holding stone, Eve is refused outright on a plain block in u.
        assertEquals(Arrays.asList(PROTECT, blocked), run("useon 4 63 404"));
        // The chest in u and the anvil in u2 are allowed targets, but not with stone in hand.
        assertEquals(Arrays.asList(needEmpty, blocked), run("useon 1 63 401"));
        assertEquals(Arrays.asList(needEmpty, blocked), run("useon 21 63 401"));
        // Using the held item itself inside u is refused as well.
        assertEquals(Arrays.asList(PROTECT, "[canceled] PlayerInteractEvent.RightClickItem"), run("tp 5.5 64 405.5", "use"));
        // The crafting table, the beef, and a block outside u all pass with an item in hand.
        says("[use] PASS", "useon 3 63 403");
        says("[use] PASS", "give minecraft:beef", "useon 4 63 404");
        says("[use] PASS", "give minecraft:stone", "useon 40 63 440");
        // Tossing the stone outside the regions leaves the hand empty.
        run("tp 50.5 64 450.5", "give minecraft:stone", "toss");
        assertEquals("[hand] main: empty", run("hand").get(0));
        // With an empty hand the allowed targets pass: the chest in u, the anvil in u2 and the
        // villager.
        for (String pass : new String[]{"1 63 401", "21 63 401", "25 64 405"}) assertEquals(Arrays.asList("[use] PASS"), run("useon " + pass), pass);
        // These stay refused with an empty hand: an anvil in u, which allows only chests, a plain
        // block, and the zombie.
        for (String refused : new String[]{"2 63 402", "4 63 404", "27 64 407"}) assertEquals(Arrays.asList(PROTECT, blocked), run("useon " + refused), refused);
        // An operator passes with stone in hand.
        says("[use] PASS", "as Admin", "give minecraft:stone", "useon 4 63 404");
    }

    @Test void aNewWorldStartsWithoutTheRegionsOfTheWorldBefore(@TempDir File other) {
        region("old", "0 63 970", "1 63 971");
        game.stop();
        // This replaces the shared game with one whose world is in another folder.
        game = Game.start(Side.CLIENT, other, Arrays.asList(new File("target/classes")), line -> {});
        run("join Admin 4");
        // The new world has no region named old.
        assertFalse(run("/wdf rg list").get(0).contains(" old "));
        game.stop();
        // start() reopens the class's folder and rejoins both players, and old is there again.
        start();
        assertTrue(run("as Admin", "/wdf rg list").get(0).contains(" old "));
    }

    @Test void blockEnterPushesBackOutAndBlockExitBackIn() {
        // in spans x 50..60 and out spans x 70..80, both over y 63..70 and z 500..510.
        region("in", "50 63 500", "60 70 510", "block-enter");
        region("out", "70 63 500", "80 70 510", "block-exit");
        // A tick outside first, before Eve steps in.
        run("as Eve", "tp 48.5 64 505.5", "tick", "tp 51.5 64 505.5");
        says("[chat] You cannot enter this area.", "tick");
        // She ends at 48 64 505, where the earlier tick saw her.
        assertEquals("48 64 505", game.acting().func_180425_c().toString());
        // Entering out at 75.5 prints nothing.
        assertEquals(Arrays.asList(), run("tp 75.5 64 505.5", "tick"));
        // 70.5 lies inside out's box but within a block of its edge, so it counts as leaving.
        says("[chat] You cannot leave this area.", "tp 70.5 64 505.5", "tick");
        assertEquals("72 64 505", game.acting().func_180425_c().toString());
        // Admin crosses both edges without a message.
        assertEquals(Arrays.asList(), run("as Admin", "tp 51.5 64 505.5", "tick", "tp 70.5 64 505.5", "tick"));
        // a player first seen inside a block-enter region (here back after a restart) stays there, with nothing to push them back to
        run("as Eve", "tp 55.5 64 505.5", "restart");
        assertEquals(Arrays.asList(), run("tick"));
        // She is still at 55 64 505 after the tick.
        assertEquals("55 64 505", game.player("Eve").func_180425_c().toString());
        run("as Admin", "/wdf rg delete in", "/wdf rg delete out");
    }

    @Test void regionsFlagsPrioritiesAndPlayersSurviveARestart() {
        region("saved", "90 63 900", "95 70 905", "break", "chatting", "use");
        // Bob has never joined; the name is stored as given.
        run("/wdf rg setpriority saved 3", "/wdf rg addplayer saved Bob");
        List<String> flags = run("/wdf flag info saved");
        // The restart brings both joined players back.
        assertHas(run("restart"), "[restart] server restarted; 2 player(s) back");
        assertEquals(flags, run("as Admin", "/wdf flag info saved"));
        says("[chat] Priority of region saved: 3", "/wdf rg getpriority saved");
        // Eve is still refused, so the box and the break flag came back.
        assertHas(run("as Eve", "break 90 63 900"), PROTECT);
        // Removing Bob succeeds, which shows the player list was kept.
        says("[chat] Player Bob removed from region saved.", "as Admin", "/wdf rg removeplayer saved Bob");
    }

    @Test void tabCompletionFollowsTheDispatch() {
        region("tab", "950 63 950", "951 63 951");
        // For an operator, the first word completes against the subcommands.
        says("[complete] rg", "complete /wdf r");
        // Both rg subcommands that start with "de".
        says("[complete] define, delete", "complete /wdf rg de");
        says("[complete] info", "complete /wdf flag i");
        // After delete or info, region names are offered.
        says("[complete] tab", "complete /wdf rg delete ta");
        says("[complete] tab", "complete /wdf flag info ta");
        // define takes a new name, so nothing is offered.
        says("[complete] ", "complete /wdf rg define ta");
        // addplayer offers the names of joined players.
        says("[complete] Eve", "complete /wdf rg addplayer tab E");
        says("[complete] break, block-enter, block-exit", "complete /wdf flag add tab b");
        // flag info takes no third word, so nothing is offered.
        says("[complete] ", "complete /wdf flag info tab b");
        // Eve, at level 0, gets no completions.
        says("[complete] ", "as Eve", "complete /wdf r");
    }

    @Test void aRegionHoldsTheBlocksOfItsCornersAndThoseBetween() {
        // Corners 600 63 600 and 602 65 602 make a 3×3×3 box.
        region("box", "600 63 600", "602 65 602", "break");
        // Both corners, the centre and a mixed corner are all protected.
        for (String in : new String[]{"600 63 600", "602 65 602", "601 64 601", "600 65 602"}) assertHas(run("as Eve", "break " + in), PROTECT);
        // One block past each face is not protected.
        for (String out : new String[]{"599 63 600", "603 63 600", "601 62 601", "601 66 601", "601 63 603"}) assertFalse(run("break " + out).contains(PROTECT), out);
        // the block-exit check shrinks the box by a block on each side
        AxisRegions box = new AxisRegions(0, 0, 0, 10, 10, 10);
        // Shrunk, the box runs from 1 to 9: (1,1,9) is inside, while x 0 and y 10 are not.
        assertTrue(box.isVecInside(new Vec3d(1, 1, 9), 1.0, -1.0));
        assertFalse(box.isVecInside(new Vec3d(0, 5, 5), 1.0, -1.0));
        assertFalse(box.isVecInside(new Vec3d(5, 10, 5), 1.0, -1.0));
        // Unshifted, the corner (0,10,0) is inside, since both bounds are included.
        assertTrue(box.isVecInside(new Vec3d(0, 10, 0)));
    }

    @Test void onlyTheHighestPriorityRegionsDecideAndGlobalRegionsCoverTheWholeDimension() {
        // low covers 640..660 with break; high (645..650) and same (655..660) sit inside it with
        // no flags.
        region("low", "640 63 640", "660 70 660", "break");
        region("high", "645 63 645", "650 70 650");
        region("same", "655 63 655", "660 70 660");
        // high now outranks low, while same stays tied with it at 0.
        run("/wdf rg setpriority high 2");
        // Only low applies at 641.
        assertHas(run("as Eve", "break 641 63 641"), PROTECT);
        // At 646, high alone decides, and having no break flag it lets Eve break.
        assertFalse(run("break 646 63 646").contains(PROTECT));
        // At 656, low and same tie, so low's break still applies.
        assertHas(run("break 656 63 656"), PROTECT);
        run("as Admin", "/wdf flag add global_overworld chatting");
        // Far from every other region, the global region alone decides, and its chatting flag
        // cancels the chat.
        assertHas(run("as Eve", "tp 5000.5 64 -5000.5", "chat hi"), "[canceled] ServerChatEvent");
        // Inside high, which outranks the global region, the chat reaches both players.
        assertEquals(Arrays.asList("[chat to Admin] <Eve> hi", "[chat] <Eve> hi"), run("tp 647.5 64 647.5", "chat hi"));
        // The flag is removed again, which leaves the shared global region as it was.
        run("as Admin", "/wdf flag remove global_overworld chatting");
    }
}
