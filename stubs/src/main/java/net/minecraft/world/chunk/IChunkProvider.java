// Stand-in for the game host: where a world's chunks come from.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    Chunk func_186026_b(int x, int z);
}
