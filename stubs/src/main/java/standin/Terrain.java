// Stand-in for the game host: the terrain of new chunks. The overworld is flat grass on dirt and stone with its top
// block at y 63, rising into hills from x 256 east; the nether is a netherrack floor and ceiling; the end is an
// end stone island around the origin.
package standin;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeHills;
import net.minecraft.world.chunk.Chunk;

public final class Terrain {
    public static final Biome PLAINS = new Biome("plains"), HILLS = new BiomeHills("extreme_hills"), HELL = new Biome("hell"), SKY = new Biome("sky");

    private Terrain() {}

    public static Biome biome(int dimension, int x, int z) {
        return dimension == -1 ? HELL : dimension == 1 ? SKY : x >= 256 ? HILLS : PLAINS;
    }

    /** The y of the top block of an overworld column. */
    public static int surface(int x, int z) {
        return x < 256 ? 63 : 71 + (int) Math.round(6 * Math.sin(x / 9.0) * Math.cos(z / 7.0));
    }

    public static Chunk generate(int dimension, int cx, int cz) {
        Chunk chunk = new Chunk(cx, cz);
        for (int dx = 0; dx < 16; dx++)
            for (int dz = 0; dz < 16; dz++) {
                int x = cx * 16 + dx, z = cz * 16 + dz;
                if (dimension == -1) {
                    for (int y = 0; y < 128; y++) if (y < 32 || y > 100) chunk.set(dx, y, dz, (y == 0 || y == 127 ? Blocks.BEDROCK : Blocks.NETHERRACK).func_176223_P());
                } else if (dimension == 1) {
                    if (x * x + z * z <= 64 * 64) for (int y = 50; y < 58; y++) chunk.set(dx, y, dz, Blocks.END_STONE.func_176223_P());
                } else {
                    int top = surface(x, z);
                    for (int y = 0; y <= top; y++) {
                        Block block = y == 0 ? Blocks.BEDROCK : y == top ? Blocks.GRASS : y > top - 4 ? Blocks.DIRT : Blocks.STONE;
                        chunk.set(dx, y, dz, block.func_176223_P());
                    }
                }
            }
        return chunk;
    }
}
