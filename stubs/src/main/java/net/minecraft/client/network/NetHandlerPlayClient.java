// Stand-in for the game host: the client's end of its connection.
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;

public class NetHandlerPlayClient implements INetHandler {
    private final NetworkManager manager;

    public NetHandlerPlayClient(NetworkManager manager) { this.manager = manager; }

    public NetworkManager func_147298_b() { return manager; }
}
