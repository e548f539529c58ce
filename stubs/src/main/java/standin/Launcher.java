// Stand-in for the game host: the console launcher. ./run.sh client|server reads one action a line from standard
// input; ./run.sh data DIR runs the data providers. The game folder is $GAME_DIR or run/, its mods in mods/.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraftforge.fml.relauncher.Side;

public class Launcher {
    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "";
        File gameDir = new File(System.getenv().getOrDefault("GAME_DIR", "run"));
        File[] jars = new File(gameDir, "mods").listFiles((d, n) -> n.endsWith(".jar"));
        List<File> mods = new ArrayList<>(jars == null ? new ArrayList<>() : Arrays.asList(jars));
        mods.sort(null);
        if (mode.equals("data") && args.length > 1) {
            Game.data(gameDir, mods, Paths.get(args[1]), System.out::println);
            System.exit(0);
        }
        if (!mode.equals("client") && !mode.equals("server")) {
            System.err.println("usage: run.sh client|server|data DIR");
            System.exit(2);
        }
        Game game = Game.start(mode.equals("client") ? Side.CLIENT : Side.SERVER, gameDir, mods, line -> {
            System.out.println(line);
            System.out.flush();
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; game.running() && (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            game.execute(line);
        }
        game.stop();
        System.exit(0);
    }
}
