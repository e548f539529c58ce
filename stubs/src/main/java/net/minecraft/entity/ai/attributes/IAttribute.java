// Stand-in for the game host: an attribute of living entities, known by name.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();
}
