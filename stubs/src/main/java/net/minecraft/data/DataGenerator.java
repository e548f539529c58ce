// Stand-in for the game host (later data API): runs every provider added, writing under the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.apache.logging.log4j.LogManager;

public class DataGenerator {
    private final Path output;
    private final List<IDataProvider> providers = new ArrayList<>();

    /**
     * The input folders are dropped here; the game's generator keeps them for providers to read.
     */
    public DataGenerator(Path output, Collection<Path> inputs) { this.output = output; }

    public Path func_200391_b() { return output; }

    public void func_200390_a(IDataProvider provider) { providers.add(provider); }

    public void run() throws IOException {
        DirectoryCache cache = new DirectoryCache();
        for (IDataProvider p : providers) {
            LogManager.getLogger("DataGenerator").info("Starting provider: {}", p.func_200397_b());
            p.func_200398_a(cache);
        }
    }
}
