// Stand-in for the game host: the launcher's generate action: new terrain for a chunk, then every registered world generator.
package standin;

import java.util.Random;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

final class Generation {
    /** The world seed every chunk's generator random is mixed from. */
    static final long SEED = 20181228L;

    private Generation() {}

    static void register() {
        Game.ACTIONS.put("generate", (g, a) -> {
            Game.need(a, 2, "generate CX CZ [DIM]");
            int cx = Game.i(a[0]), cz = Game.i(a[1]), dim = a.length > 2 ? Game.i(a[2]) : 0;
            World world = g.world(dim);
            Chunk chunk = world.func_72964_e(cx, cz), fresh = Terrain.generate(dim, cx, cz);
            for (int y = 0; y < 256; y++)
                for (int x = 0; x < 16; x++)
                    for (int z = 0; z < 16; z++) chunk.set(x, y, z, fresh.get(x, y, z));
            world.blockListener = (pos, state) -> g.print("[generate] " + pos + " " + state.func_177230_c().getRegistryName());
            try {
                for (IWorldGenerator gen : GameRegistry.worldGenerators()) {
                    Random random = new Random(SEED ^ (cx * 0x9E3779B97F4A7C15L + cz * 0xC2B2AE3D27D4EB4FL));
                    gen.generate(random, cx, cz, world, null, null);
                }
            } finally {
                world.blockListener = null;
            }
        });
    }
}
