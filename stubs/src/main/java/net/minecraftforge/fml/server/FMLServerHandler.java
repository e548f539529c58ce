// Stand-in for the game host: the loader's handle on the running server.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;
import standin.Game;

public class FMLServerHandler {
    private static final FMLServerHandler INSTANCE = new FMLServerHandler();

    public static FMLServerHandler instance() { return INSTANCE; }

    public MinecraftServer getServer() { return Game.current().server(); }
}
