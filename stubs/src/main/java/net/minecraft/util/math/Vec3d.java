// Stand-in for the game host: a vector of doubles.
package net.minecraft.util.math;

/**
 * An immutable vector of doubles: each arithmetic call returns a new vector, and normalizing one
 * shorter than 1.0E-4 gives the zero vector instead of dividing by its length.
 */
public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public Vec3d(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }

    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }

    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    public Vec3d func_178788_d(Vec3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }

    public Vec3d func_186678_a(double s) { return new Vec3d(field_72450_a * s, field_72448_b * s, field_72449_c * s); }

    public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }

    public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    public double func_189985_c() { return func_72430_b(this); }

    public double func_72433_c() { return Math.sqrt(func_189985_c()); }

    public Vec3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4 ? field_186680_a : func_186678_a(1 / l); }

    public double func_72436_e(Vec3d v) { return func_178788_d(v).func_189985_c(); }

    public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }

    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }

    public double func_186679_c(double x, double y, double z) { return func_72436_e(new Vec3d(x, y, z)); }
}
