// Stand-in for the game host: the client's view of a server world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class WorldClient extends World {
    private final WorldServer server;

    public WorldClient(WorldServer server) {
        super(server);
        this.server = server;
    }

    @Override protected World serverWorld() { return server; }

    @Override public boolean func_72838_d(net.minecraft.entity.Entity entity) { return server.func_72838_d(entity); }
}
