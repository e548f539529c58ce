/*
 * Checks the /tsoi report and the Trans formatting helpers on one server game shared by every
 * test, so players joined in one test stay joined for the others. The report arrives over several
 * ticks, so report keeps ticking until its last line appears. Players below level 4, commands with
 * arguments and the /tsvinfo command all get no output.
 */
package com.galmerix.dg.tsri;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galmerix.dg.tsri.utils.Trans;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class TsoiTest {
    @TempDir static File dir;
    static Game game;

    @BeforeAll static void start() { game = Game.start(Side.SERVER, dir, Arrays.asList(new File("target/classes")), line -> {}); }

    @AfterAll static void stop() { game.stop(); }

    /** The report comes from its own thread, so the player waits a few ticks for it (and one more for its last line). */
    static List<String> report() {
        List<String> lines = new ArrayList<>();
        // Polls in steps of 20 ticks, at most ten times (200 ticks), until the cores line appears.
        // The extra tick collects the line that follows it.
        for (int i = 0; i < 10 && !String.join("\n", lines).contains("Available cores/threads"); i++) lines.addAll(game.execute("tick 20"));
        lines.addAll(game.execute("tick"));
        return lines;
    }

    @Test void operatorOfLevelFourGetsTheReport() {
        game.execute("join Admin 4");
        List<String> header = game.execute("/tsoi");
        assertTrue(header.contains("[chat] Getting OS info..."), header::toString);
        assertTrue(header.contains("[log] TSOI: Getting OS info... (Called by: Admin)"), header::toString);
        List<String> lines = report();
        for (String name : new String[]{"Allocated Java memory = ", "Used Java memory = ", "Max Java memory = ", "Processor model = "}) {
            // "[chat] " is 7 characters, so the length check requires at least one character of
            // value after the name.
            assertTrue(lines.stream().anyMatch(l -> l.startsWith("[chat] " + name) && l.length() > name.length() + 7), name + lines);
            assertTrue(lines.stream().anyMatch(l -> l.startsWith("[log] TSOI: " + name)), name + lines);
        }
        assertTrue(lines.contains("[chat] Available cores/threads = " + Runtime.getRuntime().availableProcessors()), lines::toString);
    }

    @Test void belowLevelFourOffTheListOrWithArgumentsNobodyIsAnswered() {
        game.execute("join Bob 2");
        // A level-2 player, a player joined without a level and a level-4 player giving an
        // argument all get nothing. A later 20 ticks bring no late report either.
        assertEquals(Arrays.asList(), game.execute("/tsvinfo"));
        game.execute("join Carl");
        assertEquals(Arrays.asList(), game.execute("/tsvinfo"));
        game.execute("join Root 4");
        assertEquals(Arrays.asList(), game.execute("/tsvinfo now"));
        assertEquals(Arrays.asList(), game.execute("tick 20"));
    }

    @Test void sizesAndNumbers() {
        assertEquals("1023 B", Trans.getSize(1023));
        assertEquals("1.00 KB", Trans.getSize(1024));
        assertEquals("1.50 KB", Trans.getSize(1536));
        // 2L << 30 has its highest bit at position 31, and (63 - 32) / 10 = 3 picks GB: 2.00 GB.
        assertEquals("2.00 GB", Trans.getSize(2L << 30));
        assertEquals("unknown", Trans.getSize(-1));
        assertEquals(8L << 30, Trans.convertToLong(8L << 30));
        assertEquals(7L, Trans.convertToLong(7));
        // Anything that is not a Number, such as an exception, converts to -1, which getSize shows
        // as "unknown".
        assertEquals(-1L, Trans.convertToLong(new IllegalAccessException()));
    }
}
