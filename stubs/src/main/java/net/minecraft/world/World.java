// Stand-in for the game host: a dimension's blocks, tile entities and entities. A client world is a view
// sharing all of them with its server world, with field_72995_K set.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import org.apache.logging.log4j.LogManager;
import standin.Terrain;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    public final List<EntityPlayer> field_73010_i;
    public final List<Entity> field_72996_f;
    public final List<TileEntity> field_147482_g;
    protected final Map<Long, Chunk> chunks;
    protected final Map<BlockPos, TileEntity> tiles;
    protected final MapStorage storage;
    /** Told of every block set, while the launcher records a generation step. */
    public BiConsumer<BlockPos, IBlockState> blockListener;

    protected World(WorldProvider provider, MapStorage storage) {
        field_72995_K = false;
        field_73011_w = provider;
        this.storage = storage;
        field_73010_i = new ArrayList<>();
        field_72996_f = new ArrayList<>();
        field_147482_g = new ArrayList<>();
        chunks = new HashMap<>();
        tiles = new HashMap<>();
    }

    /** A client view of the given server world. */
    protected World(World server) {
        field_72995_K = true;
        field_73011_w = server.field_73011_w;
        storage = server.storage;
        field_73010_i = server.field_73010_i;
        field_72996_f = server.field_72996_f;
        field_147482_g = server.field_147482_g;
        chunks = server.chunks;
        tiles = server.tiles;
    }

    public Chunk func_72964_e(int x, int z) {
        synchronized (chunks) {
            return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xffffffffL), k -> Terrain.generate(field_73011_w.getDimension(), x, z));
        }
    }

    public Chunk func_175726_f(BlockPos pos) { return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) {
        // allowEmpty and height are ignored here; the game also rejects positions outside the
        // valid height and horizontal range.
        synchronized (chunks) {
            return chunks.containsKey(((long) (pos.func_177958_n() >> 4) << 32) ^ ((pos.func_177952_p() >> 4) & 0xffffffffL));
        }
    }

    @Override public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return Blocks.field_150350_a.func_176223_P();
        return func_175726_f(pos).get(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    /** Sets the state; a tile entity of the old block goes, and the new block's is made when it has one. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Flags are ignored here, so no neighbour updates or client notices follow; the game acts
        // on bits 1 and 2.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        IBlockState old = func_180495_p(pos);
        func_175726_f(pos).set(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), state);
        if (old.func_177230_c() != state.func_177230_c()) {
            TileEntity gone = tiles.remove(pos);
            if (gone != null) {
                gone.func_145843_s();
                field_147482_g.remove(gone);
            }
            Block block = state.func_177230_c();
            if (block.hasTileEntity(state)) {
                TileEntity tile = block.createTileEntity(this, state);
                if (tile != null) {
                    tile.func_145834_a(serverWorld());
                    tile.func_174878_a(pos);
                    tiles.put(pos, tile);
                    field_147482_g.add(tile);
                }
            }
        }
        if (blockListener != null) blockListener.accept(pos, state);
        // True even when nothing changed; the game returns false then.
        return true;
    }

    /** The world that owns the shared tile entities and entities. */
    protected World serverWorld() { return this; }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    @Override @Nullable public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    public boolean func_175665_u(BlockPos pos) { return func_180495_p(pos).func_185915_l(); }

    public Biome func_180494_b(BlockPos pos) { return Terrain.biome(field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177952_p()); }

    /** The same column, one above its highest non-air block. */
    public BlockPos func_175645_m(BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_175726_f(pos).func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15), pos.func_177952_p());
    }

    public MapStorage func_175693_T() { return storage; }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Only logs; the game sends the sound to nearby players except the one given.
        LogManager.getLogger("Sound").info("Played {} at {} (volume {}, pitch {})", sound, pos, volume, pitch);
    }

    /** Adds the entity unless a join handler cancels it. */
    public boolean func_72838_d(Entity entity) {
        // Players are not added to field_73010_i here, and a cancelled event rejects them; the
        // game lists players and spawns them regardless.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        synchronized (field_72996_f) {
            field_72996_f.add(entity);
        }
        return true;
    }

    public void func_72900_e(Entity entity) {
        // Removed at once here; the game only marks it dead and drops it on a later tick.
        entity.field_70128_L = true;
        synchronized (field_72996_f) {
            field_72996_f.remove(entity);
        }
    }

    @Nullable public Entity func_73045_a(int id) {
        synchronized (field_72996_f) {
            for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        }
        return null;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        synchronized (field_72996_f) {
            // Spectating players are included; the game's two-argument form leaves them out.
            for (Entity e : field_72996_f) if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) found.add(type.cast(e));
        }
        return found;
    }

    /** The first block, with a box, that the segment from start to end passes through. */
    @Nullable public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast) {
        int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
        int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
        // The three flags are ignored and up to 512 blocks are walked; the game honours them,
        // passing liquids unless stopOnLiquid, and stops after 200 steps.
        for (int steps = 0; steps < 512; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c() != Blocks.field_150350_a) {
                RayTraceResult hit = state.func_185900_c(this, pos).func_186670_a(pos).func_72327_a(start, end);
                if (hit == null && state.func_185900_c(this, pos).func_186670_a(pos).func_72318_a(start)) hit = new RayTraceResult(start, net.minecraft.util.EnumFacing.UP);
                if (hit != null) return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
            }
            if (x == ex && y == ey && z == ez) return null;
            // step into the neighbouring block whose face the segment crosses first
            double bestT = Double.MAX_VALUE;
            int axis = 0;
            double[] o = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
            double[] d = {end.field_72450_a - o[0], end.field_72448_b - o[1], end.field_72449_c - o[2]};
            int[] c = {x, y, z};
            for (int i = 0; i < 3; i++) {
                if (d[i] == 0) continue;
                double t = ((d[i] > 0 ? c[i] + 1 : c[i]) - o[i]) / d[i];
                if (t < bestT) { bestT = t; axis = i; }
            }
            if (axis == 0) x += d[0] > 0 ? 1 : -1;
            else if (axis == 1) y += d[1] > 0 ? 1 : -1;
            else z += d[2] > 0 ? 1 : -1;
        }
        return null;
    }
}
