// Stand-in for the game host: math helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float f) { return (float) Math.sin(f); }

    public static float func_76134_b(float f) { return (float) Math.cos(f); }

    public static int func_76128_c(double d) { int i = (int) d; return d < i ? i - 1 : i; }

    /** A fixed pseudo-random value for a position. */
    public static long func_180186_a(Vec3i p) {
        long l = (long) (p.func_177958_n() * 3129871) ^ (long) p.func_177952_p() * 116129781L ^ (long) p.func_177956_o();
        return l * l * 42317861L + l * 11L;
    }
}
