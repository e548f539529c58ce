// Stand-in for the game host: one end of a connection.
package net.minecraft.network;

public interface INetHandler {}
