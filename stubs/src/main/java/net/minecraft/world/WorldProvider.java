// Stand-in for the game host: what kind of dimension a world is.
package net.minecraft.world;

public class WorldProvider {
    private final DimensionType type;

    public WorldProvider(DimensionType type) { this.type = type; }

    public int getDimension() { return type.func_186068_a(); }
}
