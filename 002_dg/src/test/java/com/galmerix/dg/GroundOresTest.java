/*
 * Runs a server game, and a client game in the load test, to check the ground ores mod: its ore
 * blocks, items and drop counts, and the world generator that lays ore veins on the surface.
 * placed reads the "[generate] x y z block" lines a generate action prints, and top takes their
 * highest y. Most generator tests first set a spawn chance of 0, which, as the load test's comment
 * says, makes the vein appear on every chunk generated. Config changes go through the config
 * action, which this mod reloads only for its own mod id.
 */
package com.galmerix.dg;

import static org.junit.jupiter.api.Assertions.*;

import com.galmerix.dg.config.ConfigFile;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import standin.Terrain;

class GroundOresTest {
    /**
     * The order matches the drop table in the breaking test, index by index.
     */
    static final String[] ORES = {"diamond", "coal", "emerald", "gold", "iron", "lapis", "redstone"};

    @TempDir File dir;
    Game game;

    @BeforeEach void start() { game = Game.start(Side.SERVER, dir, Arrays.asList(new File("target/classes")), line -> {}); }

    @AfterEach void stop() { game.stop(); }

    List<String> run(String... actions) {
        List<String> out = new ArrayList<>();
        for (String a : actions) out.addAll(game.execute(a));
        return out;
    }

    /** The distinct positions where the action's generators set the given block. */
    Set<List<Integer>> placed(String action, String block) {
        Set<List<Integer>> out = new HashSet<>();
        // Words 1 to 3 are the coordinates and word 4 the block id. The set removes positions
        // reported more than once.
        for (String line : game.execute(action)) {
            String[] w = line.split(" ");
            if (w[0].equals("[generate]") && w[4].equals("groundores:" + block))
                out.add(Arrays.asList(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
        }
        return out;
    }

    /**
     * getAsInt throws on an empty set, so top is only called where ore was placed.
     */
    static int top(Set<List<Integer>> ores) { return ores.stream().mapToInt(p -> p.get(1)).max().getAsInt(); }

    @Test void loadsBlocksItemsGeneratorAndConfigFile() throws Exception {
        // The game is stopped so the config file can be written before the next start, when the
        // mod reads it; the game restarts as a client so item models can be checked.
        game.stop();
        Files.write(new File(dir, "config/groundores_v1.0.cfg").toPath(),
            "general {\n    I:\"Surface coal ore spawn chance\"=0\n}\n".getBytes(StandardCharsets.UTF_8));
        game = Game.start(Side.CLIENT, dir, Arrays.asList(new File("target/classes")), line -> {});
        run("join Alex 4");
        for (String item : new String[]{"ground_coal_ore", "ground_gold_ore", "coal_nugget", "lapis_nugget"})
            assertEquals("groundores:" + item + "#inventory", String.valueOf(net.minecraft.client.Minecraft.func_71410_x().func_175599_af()
                .func_175037_a().getLocation(Game.item("groundores:" + item), 0)));
        for (String ore : ORES) {
            assertTrue(run("setblock 0 64 0 groundores:ground_" + ore + "_ore").contains("[block] 0 64 0 groundores:ground_" + ore + "_ore"));
            assertTrue(run("give groundores:ground_" + ore + "_ore", "hand").contains("[hand] main: 1 x groundores:ground_" + ore + "_ore"));
        }
        for (String nugget : new String[]{"diamond", "coal", "emerald", "lapis", "redstone"})
            assertTrue(run("give groundores:" + nugget + "_nugget", "hand").contains("[hand] main: 1 x groundores:" + nugget + "_nugget"));
        // the registered generator fires coal on every chunk, as the file says
        assertFalse(placed("generate 3 3", "ground_coal_ore").isEmpty());
    }

    @Test void breakingAGroundOreDropsBetweenTheConfiguredBounds() {
        String[] drops = {"groundores:diamond_nugget 1 2", "groundores:coal_nugget 2 5", "groundores:emerald_nugget 1 2",
            "minecraft:gold_nugget 1 4", "minecraft:iron_nugget 2 5", "groundores:lapis_nugget 3 7", "groundores:redstone_nugget 2 7"};
        run("join Alex 4");
        for (int o = 0; o < ORES.length; o++) {
            String[] d = drops[o].split(" ");
            Set<Integer> counts = new HashSet<>();
            // Sixty breaks per ore must reach the lower bound at least once, and every count must
            // stay in range. For coal, every count must lie in 2 to 5, and 2 must appear.
            for (int k = 0; k < 60; k++) {
                List<String> out = run("setblock 0 64 0 groundores:ground_" + ORES[o] + "_ore", "break 0 64 0");
                String drop = out.stream().filter(l -> l.startsWith("[drop] ")).findFirst().get();
                assertTrue(drop.endsWith(" x " + d[0]), drop);
                counts.add(Integer.parseInt(drop.split(" ")[1]));
            }
            assertTrue(counts.contains(Integer.parseInt(d[1])), ORES[o] + " " + counts);
            for (int c : counts) assertTrue(c >= Integer.parseInt(d[1]) && c <= Integer.parseInt(d[2]), ORES[o] + " " + counts);
        }
    }

    @Test void aGeneratedChunkGetsCoalAboveTheSurfaceInTheOverworldOnly() {
        run("config groundores coalOreSpawnChance 0");
        Set<List<Integer>> coal = placed("generate 3 3", "ground_coal_ore");
        // The flat ground's grass is at 63, so the highest ore sits at 64, one block above the
        // surface.
        assertEquals(64, top(coal));
        for (List<Integer> p : coal)
            assertEquals("[block] " + p.get(0) + " " + p.get(1) + " " + p.get(2) + " groundores:ground_coal_ore",
                run("block " + p.get(0) + " " + p.get(1) + " " + p.get(2)).get(0));
        // the start height is read from the chunk being generated, and no chunk far away is loaded for it
        for (int cx = 48; cx < 64; cx++)
            for (int cz = 48; cz < 64; cz++) assertFalse(game.world(0).func_175668_a(new BlockPos(cx * 16, 0, cz * 16), false), cx + " " + cz);
        // In dimensions -1 and 1 the generator places nothing at all.
        for (String dim : new String[]{"-1", "1"})
            assertTrue(run("generate 3 3 " + dim).stream().noneMatch(l -> l.startsWith("[generate]")), dim);
    }

    @Test void aConfigChangeResyncsOnlyThisMod() {
        // The edit sets 7, but the change event names flashlight, so ConfigFile keeps 120. Only
        // the config action for groundores applies a new value.
        ConfigManager.edit(GroundOres.MODID, "coalOreSpawnChance", "7");
        game.post(new ConfigChangedEvent.OnConfigChangedEvent("flashlight"));
        assertEquals(120, ConfigFile.coalOreSpawnChance);
        run("config groundores coalOreSpawnChance 0");
        assertEquals(0, ConfigFile.coalOreSpawnChance);
    }

    @Test void theGeneratorStepsFromTheChunksLowestHeightToItsColumnsTop() {
        run("config groundores coalOreSpawnChance 0", "config groundores spawnOnBlocks minecraft:grass");
        // flat: down through air onto the grass at 63; the vein's lowest end (y-2) still reaches that grass
        Set<List<Integer>> flat = placed("generate 3 3", "ground_coal_ore");
        assertFalse(flat.isEmpty());
        // On flat ground every ore rests at 64, directly on the grass at 63.
        for (List<Integer> p : flat) assertEquals(64, (int) p.get(1));
        // hills: the chunk's lowest top is 66; up through the ground to the grass at 69 and 70
        Set<List<Integer>> hills = placed("generate 21 3", "ground_coal_ore");
        assertTrue(top(hills) >= 70, hills.toString());
        // In hilly chunk 21 3, each ore sits one above its own column's surface, so heights vary
        // across the vein.
        for (List<Integer> p : hills) assertEquals(Terrain.surface(p.get(0), p.get(2)) + 1, (int) p.get(1), p.toString());
    }

    @Test void theVeinIsTracedInSpawnOnBlocksAndLiftedAboveCoveringGround() {
        run("config groundores coalOreSpawnChance 0", "config groundores orePlacingDebugMode true");
        Set<List<Integer>> debug = placed("generate 3 3", "ground_coal_ore");
        // 50 above the cluster's resting top on the grass (64)
        assertEquals(114, top(debug));
        // cover the top ores' columns (next chunk east, kept by generate) with stone, then leaves
        for (List<Integer> p : debug)
            if (p.get(1) == 114) {
                // Chunk 3 spans x 48 to 63, so the top ores sit at x 64 or above, in the next
                // chunk east.
                assertTrue(p.get(0) >= 64);
                run("setblock " + p.get(0) + " 64 " + p.get(2) + " minecraft:stone", "setblock " + p.get(0) + " 65 " + p.get(2) + " minecraft:leaves");
            }
        run("config groundores orePlacingDebugMode false");
        Set<List<Integer>> lifted = new HashSet<>();
        // The stone at 64 raises the resting height by one, so each ore lands at debug y - 49,
        // which is its first resting y plus 1. The leaves at 65 do not lift it further.
        for (List<Integer> p : debug) lifted.add(Arrays.asList(p.get(0), p.get(1) - 49, p.get(2)));
        assertEquals(lifted, placed("generate 3 3", "ground_coal_ore"));
        run("config groundores spawnOnBlocks minecraft:sand");
        // With only sand allowed, nothing is placed on this grass chunk.
        assertTrue(placed("generate 3 3", "ground_coal_ore").isEmpty());
    }

    @Test void emeraldNeedsAHillsBiomeUnlessSpawnEmeraldEverywhere() {
        run("config groundores emeraldOreSpawnChance 0");
        // Chunk 5 5 gets no emerald but hilly chunk 21 5 does. The everywhere flag then allows
        // emerald in chunk 5 5 too.
        assertTrue(placed("generate 5 5", "ground_emerald_ore").isEmpty());
        assertFalse(placed("generate 21 5", "ground_emerald_ore").isEmpty());
        run("config groundores spawnEmeraldEverywhere true");
        assertFalse(placed("generate 5 5", "ground_emerald_ore").isEmpty());
    }
}
