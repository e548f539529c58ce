// Stand-in for the game host: a dimension as the server holds it.
package net.minecraft.world;

import net.minecraft.world.storage.MapStorage;

public class WorldServer extends World {
    public WorldServer(DimensionType type, MapStorage storage) { super(new WorldProvider(type), storage); }
}
