// Stand-in for the game host: what caused damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String field_76373_n;
    private final Entity source;

    public DamageSource(String type) { this(type, null); }

    public DamageSource(String type, Entity source) { field_76373_n = type; this.source = source; }

    public Entity func_76346_g() { return source; }
}
