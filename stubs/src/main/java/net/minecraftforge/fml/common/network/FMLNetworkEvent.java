// Stand-in for the game host: client connection events, each carrying its connection.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Keeps only the connection, whereas Forge's network events also give the net handler and the
 * side.
 */
public class FMLNetworkEvent extends Event {
    private final NetworkManager manager;

    public FMLNetworkEvent(NetworkManager manager) { this.manager = manager; }

    public NetworkManager getManager() { return manager; }

    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
        public ClientConnectedToServerEvent(NetworkManager manager) { super(manager); }
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
        public ClientDisconnectionFromServerEvent(NetworkManager manager) { super(manager); }
    }
}
