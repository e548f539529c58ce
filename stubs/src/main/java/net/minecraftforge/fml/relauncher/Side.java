// Stand-in for the game host: the two sides of the game.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
