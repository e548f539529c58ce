// Stand-in for the game host: posted before a server starts.
package net.minecraftforge.fml.common.event;

public class FMLServerAboutToStartEvent extends FMLEvent {}
