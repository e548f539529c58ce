package com.galmerix.dgweapons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** Starts the client game with this mod's classes, optionally over a config file, and acts as the player Alex. */
abstract class GameTest {
    @TempDir Path dir;
    Game game;

    void start(String config) throws IOException {
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.write(dir.resolve("config/dgweapons_v1.3.0.cfg"), config.getBytes(StandardCharsets.UTF_8));
        }
        game = Game.start(Side.CLIENT, dir.toFile(), Arrays.asList(new File("target/classes")), line -> {});
        run("join Alex 4");
    }

    /** Runs the actions and returns what they printed. */
    List<String> run(String... actions) {
        List<String> out = new ArrayList<>();
        for (String action : actions) out.addAll(game.execute(action));
        return out;
    }

    /** The registry name of the stack in the main hand. */
    String mainHand() {
        String line = run("hand").get(0);
        return line.substring("[hand] main: 1 x ".length()).split(" ")[0];
    }

    @AfterEach
    void stop() {
        if (game != null) game.stop();
    }
}
