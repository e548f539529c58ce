// Stand-in for the game host: the init step of a mod.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLEvent {}
