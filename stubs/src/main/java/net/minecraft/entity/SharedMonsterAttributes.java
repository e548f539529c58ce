// Stand-in for the game host: the attributes items modify, with a player's base values.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111264_e = attribute("generic.attackDamage", 1.0D);
    public static final IAttribute field_188790_f = attribute("generic.attackSpeed", 4.0D);

    private static IAttribute attribute(String name, double base) {
        return new IAttribute() {
            @Override public String func_111108_a() { return name; }

            @Override public double func_111110_b() { return base; }
        };
    }
}
