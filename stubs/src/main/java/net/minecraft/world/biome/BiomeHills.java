// Stand-in for the game host: the hills biome.
package net.minecraft.world.biome;

public class BiomeHills extends Biome {
    public BiomeHills(String name) { super(name); }
}
