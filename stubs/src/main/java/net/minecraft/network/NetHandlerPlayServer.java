// Stand-in for the game host: the server's end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer implements INetHandler {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;
    /** The client end, when this player is played by the local client. */
    public final INetHandler client;

    public NetHandlerPlayServer(NetworkManager manager, EntityPlayerMP player, INetHandler client) {
        field_147371_a = manager;
        field_147369_b = player;
        this.client = client;
        player.field_71135_a = this;
    }
}
