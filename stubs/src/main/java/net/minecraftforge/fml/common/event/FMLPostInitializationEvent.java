// Stand-in for the game host: the last loading step of a mod.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {}
