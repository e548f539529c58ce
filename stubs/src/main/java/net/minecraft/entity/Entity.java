// Stand-in for the game host: anything that moves in a world.
package net.minecraft.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w.getDimension();
    }

    public int func_145782_y() { return id; }

    public UUID func_110124_au() { return field_96093_i; }

    public BlockPos func_180425_c() { return new BlockPos(this); }

    /** Moves the entity without interpolation: the previous positions follow. */
    public void func_70107_b(double x, double y, double z) {
        // The game's position setter moves only the current position and bounding box; it leaves
        // the previous and last-tick copies as they are.
        field_70165_t = field_70169_q = field_70142_S = x;
        field_70163_u = field_70167_r = field_70137_T = y;
        field_70161_v = field_70166_s = field_70136_U = z;
    }

    public void func_70101_b(float yaw, float pitch) {
        // The game's rotation setter takes yaw and pitch modulo 360 and leaves the previous
        // rotation untouched; this stub copies both into the previous fields.
        field_70177_z = field_70126_B = yaw;
        field_70125_A = field_70127_C = pitch;
    }

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(field_70165_t - field_70130_N / 2, field_70163_u, field_70161_v - field_70130_N / 2, field_70165_t + field_70130_N / 2, field_70163_u + field_70131_O, field_70161_v + field_70130_N / 2);
    }

    public AxisAlignedBB func_184177_bl() { return func_174813_aQ(); }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public Vec3d func_174824_e(float partial) {
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * partial, field_70167_r + (field_70163_u - field_70167_r) * partial + func_70047_e(), field_70166_s + (field_70161_v - field_70166_s) * partial);
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
    public Vec3d func_70676_i(float partial) {
        double yaw = Math.toRadians(field_70126_B + (field_70177_z - field_70126_B) * partial), pitch = Math.toRadians(field_70127_C + (field_70125_A - field_70127_C) * partial);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean func_82150_aj() { return false; }

    public boolean func_98034_c(EntityPlayer player) { return func_82150_aj(); }

    public boolean func_145770_h(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        // The range is a fixed 64-block radius here; the game scales it with the bounding box size
        // and a render-distance weight.
        return dx * dx + dy * dy + dz * dz < 64 * 64;
    }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70106_y() { field_70128_L = true; }

    /**
     * The game uses a custom name or the translated entity name; this stub gives the class name
     * without its leading "Entity".
     */
    @Override public String func_70005_c_() { return getClass().getSimpleName().replaceFirst("^Entity", ""); }

    @Override public void func_145747_a(ITextComponent message) {}

    @Override public boolean func_70003_b(int permLevel, String commandName) { return false; }

    @Override public Entity func_174793_f() { return this; }
}
