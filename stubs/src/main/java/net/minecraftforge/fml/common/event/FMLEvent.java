// Stand-in for the game host: the base of the loader's lifecycle events.
package net.minecraftforge.fml.common.event;

public class FMLEvent {}
