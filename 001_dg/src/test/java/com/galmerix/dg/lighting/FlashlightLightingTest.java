package com.galmerix.dg.lighting;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

/** The flashlight's light in the client's frame: Alex on the ground, facing a wall six blocks away with a block between. */
class FlashlightLightingTest {
    static final String[] FAILURES = {"DG lighting failed", "DG model lighting failed", "DG water lighting failed", "DG visible beam failed"};

    @TempDir Path dir;
    Game game;
    final List<String> log = new ArrayList<>();

    @BeforeAll static void display() {
        assertNotNull(System.getenv("DISPLAY"), "the lighting tests draw frames: start Xvfb and set DISPLAY (.ci/run does)");
    }

    @AfterEach void stop() { if (game != null) game.stop(); }

    /** Alex joins (the server settings reach the client on its next tick) and stands on the ground at 0.5 64 0.5
     * facing +z: a wall of stone at z 6, a block at chest height at z 3. */
    void start() {
        game = Game.start(Side.CLIENT, dir.resolve("game").toFile(), Arrays.asList(new File("target/classes")), line -> {});
        run("join Alex 4", "tick", "tp 0.5 64 0.5", "look 0 0");
        for (int x = -4; x <= 4; x++) for (int y = 64; y <= 66; y++) run("setblock " + x + " " + y + " 6 minecraft:stone");
        run("setblock 0 65 3 minecraft:stone");
    }

    List<String> run(String... actions) {
        List<String> out = new ArrayList<>();
        for (String a : actions) out.addAll(game.execute(a));
        log.addAll(out);
        return out;
    }

    /** The acting player charges a flashlight in the main hand and switches it on. */
    void switchOn() {
        assertEquals(Arrays.asList("[use] SUCCESS", "[use] SUCCESS"), run("give flashlight:flashlight", "give flashlight:smallredstonebattery 1 off",
            "use off", "use").stream().filter(l -> l.startsWith("[use]")).collect(java.util.stream.Collectors.toList()));
    }

    BufferedImage render() throws Exception {
        File png = dir.resolve("frame.png").toFile();
        List<String> out = run("render " + png);
        assertTrue(out.contains("[render] " + png + " (480x320)"), out::toString);
        return ImageIO.read(png);
    }

    /**
     * Mean brightness (0..255) around where the point x, y on the plane z = 6 (the wall's face) shows in a 480x320
     * frame from Alex's eyes at eyeX, 65.53, 0.5, looking along +z with a 70 degree field of view.
     */
    static double at(BufferedImage frame, double eyeX, double x, double y) {
        double scale = 160 / Math.tan(Math.toRadians(35)) / 5.5;
        int px = (int) Math.round(240 - (x - eyeX) * scale), py = (int) Math.round(160 - (y - 65.53) * scale);
        double sum = 0;
        for (int dx = -2; dx <= 2; dx++) for (int dy = -2; dy <= 2; dy++) {
            int rgb = frame.getRGB(px + dx, py + dy);
            sum += ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3.0;
        }
        return sum / 25;
    }

    static double at(BufferedImage frame, double[] point) { return at(frame, 0.5, point[0], point[1]); }

    void assertNoFailure() {
        for (String failure : FAILURES) assertFalse(log.stream().anyMatch(l -> l.contains(failure)), failure);
    }

    static final double[] LIT = {-1.2, 65.5}, SHADOW = {1.75, 65.5}, SKY = {0.5, 67.3}, GROUND = {0.5, 63.5};

    @Test void flashlightLightsWallAndGroundWithTheBlocksShadowAndABeam() throws Exception {
        start();
        BufferedImage dark = render();
        switchOn();
        BufferedImage on = render();
        assertTrue(log.stream().anyMatch(l -> l.contains("DG lighting shader ready")), log::toString);
        // The lit wall, and the ground in front of it, are far brighter than at night; the block's shadow shows
        // on the wall beside the block, and the beam lights the air above the wall.
        assertTrue(at(on, LIT) > 90 && at(dark, LIT) < 30, at(on, LIT) + " / " + at(dark, LIT));
        assertTrue(at(on, GROUND) > at(dark, GROUND) + 40, "ground " + at(on, GROUND));
        assertTrue(at(on, SHADOW) < at(on, LIT) - 50, "shadow " + at(on, SHADOW));
        assertTrue(at(on, SKY) > at(dark, SKY) + 25, "beam " + at(on, SKY));
        // Switched off, the frame is the night's again; a resource reload and another frame still work.
        run("use");
        BufferedImage off = render();
        assertEquals(at(dark, LIT), at(off, LIT), 2);
        run("reload", "use");
        assertEquals(at(on, LIT), at(render(), LIT), 2);
        assertNoFailure();
    }

    @Test void onlyTheFortyLightsNearestTheCameraAreDrawn() throws Exception {
        start();
        // 40 players just behind Alex shine away from the wall; Far, the 41st light, shines on it from further back.
        for (int i = 0; i < 40; i++) {
            run("join P" + i, "tp " + (i % 10 - 4.5) + " 64 " + (-3 - i / 10), "look 180 0");
            switchOn();
        }
        run("join Far", "tp 0.5 64 -9", "look 0 0");
        switchOn();
        run("as Alex");
        // Shadow maps are built two a frame, so twenty frames give every kept light its map.
        BufferedImage frame = null;
        for (int i = 0; i < 21; i++) frame = render();
        assertTrue(at(frame, LIT) < 30, "wall " + at(frame, LIT));
        // One of the near lights goes out: Far's light is among the nearest 40 and gets its map in the next frame.
        run("as P0", "use", "as Alex");
        frame = render();
        assertTrue(at(frame, LIT) > 40, "wall " + at(frame, LIT));
        assertNoFailure();
    }

    @Test void aShadowMapFollowsItsLightWhenTheLightMoves() throws Exception {
        start();
        switchOn();
        BufferedImage before = render();
        // Alex steps one block to the side (more than the 0.2 blocks a map allows), turning nothing.
        run("tp 1.5 64 0.5");
        BufferedImage after = render();
        // Before, the shadow showed beside the block; after, the light's new map casts it from the new place, so
        // where the old map would still darken the wall is lit.
        assertTrue(at(before, SHADOW) < 100, "shadow " + at(before, SHADOW));
        assertTrue(at(after, 1.5, 1.3, 65.5) > 100, "old shadow place " + at(after, 1.5, 1.3, 65.5));
        assertNoFailure();
    }

    @Test void aFailingBeamPassIsDisabledAloneAndRetriedAfterAReload() throws Exception {
        // The launcher runs in its own JVM, as run.sh starts it, from a mods folder whose jar has a broken beam shader.
        Path game = dir.resolve("game"), classes = Paths.get("target/classes");
        Files.createDirectories(game.resolve("mods"));
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(game.resolve("mods/dg.jar"))); Stream<Path> files = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String name = classes.relativize(f).toString().replace(File.separatorChar, '/');
                jar.putNextEntry(new JarEntry(name));
                jar.write(name.endsWith("dg_lighting/volume.frag") ? "#version 110\nbroken\n".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(f));
            }
        }
        List<String> actions = new ArrayList<>(Arrays.asList("join Alex 4", "tick", "tp 0.5 64 0.5", "look 0 0", "setblock 0 65 6 minecraft:stone",
            "give flashlight:flashlight", "give flashlight:smallredstonebattery 1 off", "use off", "use"));
        for (String frame : new String[]{"a", "b", "reload", "c", "quit"}) actions.add(frame.length() > 1 ? frame : "render " + dir.resolve(frame + ".png"));
        Path input = dir.resolve("actions.txt");
        Files.write(input, actions);
        String stubs = new File(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        ProcessBuilder launcher = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djava.library.path=/usr/lib/jni", "-cp", stubs + File.pathSeparator + "../stubs/target/lib/*", "standin.Launcher", "client")
            .redirectInput(input.toFile()).redirectErrorStream(true);
        launcher.environment().put("GAME_DIR", game.toString());
        Process process = launcher.start();
        String out = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), out);
        String[] frames = out.split("> render ");
        assertEquals(4, frames.length, out);
        // Frame a: the beam pass fails and is switched off, the wall stays lit and the air above it dark. Frame b
        // does not try it again; after the reload, frame c does.
        assertTrue(frames[1].contains("DG visible beam failed") && !frames[1].contains("DG lighting failed"), frames[1]);
        BufferedImage a = ImageIO.read(dir.resolve("a.png").toFile());
        assertTrue(at(a, 0.5, 0.5, 65.5) > 70 && at(a, SKY) < 30, at(a, 0.5, 0.5, 65.5) + " / " + at(a, SKY));
        assertFalse(frames[2].contains("DG visible beam"), frames[2]);
        assertTrue(frames[3].contains("DG visible beam failed"), frames[3]);
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}
