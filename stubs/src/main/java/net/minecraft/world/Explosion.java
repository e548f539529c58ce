// Stand-in for the game host: an explosion and the blocks it reaches (every non-air block within the radius).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public class Explosion {
    private final Entity exploder;
    private final List<BlockPos> affected = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size) {
        this.exploder = exploder;
        int r = (int) Math.ceil(size);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > size * size) continue;
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    if (!world.func_175623_d(pos)) affected.add(pos);
                }
    }

    public List<BlockPos> func_180343_e() { return affected; }

    /**
     * Primed TNT gives null here; the game gives whoever lit it.
     */
    @Nullable public EntityLivingBase func_94613_c() { return exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null; }
}
