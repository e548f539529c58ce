// Stand-in for the game host: a 16 x 256 x 16 column of block states.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class Chunk {
    public final int field_76635_g, field_76647_h;
    private final IBlockState[] states = new IBlockState[16 * 256 * 16];

    public Chunk(int x, int z) {
        field_76635_g = x;
        field_76647_h = z;
        java.util.Arrays.fill(states, Blocks.field_150350_a.func_176223_P());
    }

    public IBlockState get(int x, int y, int z) { return states[(y << 8) | ((z & 15) << 4) | (x & 15)]; }

    public void set(int x, int y, int z, IBlockState state) { states[(y << 8) | ((z & 15) << 4) | (x & 15)] = state; }

    /** One above the highest non-air block of a column, or 0. */
    public int func_76611_b(int x, int z) {
        for (int y = 255; y >= 0; y--) if (get(x, y, z).func_177230_c() != Blocks.field_150350_a) return y + 1;
        return 0;
    }

    /** The lowest of the column heights. */
    public int func_177442_v() {
        int min = 256;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) min = Math.min(min, func_76611_b(x, z));
        return min;
    }
}
