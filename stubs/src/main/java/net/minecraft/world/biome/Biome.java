// Stand-in for the game host: a biome, known by name.
package net.minecraft.world.biome;

public class Biome {
    private final String name;

    public Biome(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
