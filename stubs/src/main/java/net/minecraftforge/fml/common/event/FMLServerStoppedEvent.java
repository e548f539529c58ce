// Stand-in for the game host: posted after a server stopped.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent extends FMLEvent {}
