// Stand-in for the game host: one connection between a client and a server, known by identity.
package net.minecraft.network;

public class NetworkManager {
    private final String name;

    public NetworkManager(String name) { this.name = name; }

    @Override public String toString() { return "connection of " + name; }
}
