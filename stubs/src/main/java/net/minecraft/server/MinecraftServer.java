// Stand-in for the game host: the server, holding one world per dimension, its players and commands.
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.UserListOps;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import standin.Game;

public class MinecraftServer {
    private final Game game;
    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final CommandHandler commands = new CommandHandler(this);
    private final MapStorage storage;

    public MinecraftServer(Game game, File worldDir, UserListOps ops) {
        this.game = game;
        this.playerList = new PlayerList(ops);
        this.storage = new MapStorage(new File(worldDir, "data"));
        for (DimensionType type : DimensionType.values()) worlds.put(type.func_186068_a(), new WorldServer(type, storage));
    }

    public PlayerList func_184103_al() { return playerList; }

    public WorldServer func_130014_f_() { return worlds.get(0); }

    /**
     * Ids other than the three built-in dimensions give null here; the Forge server first tries to
     * set that dimension up.
     */
    public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

    public Iterable<WorldServer> worlds() { return worlds.values(); }

    public CommandHandler getCommandManager() { return commands; }

    public void sendChat(EntityPlayerMP player, ITextComponent message) { game.chat(player, message); }

    public void save() { storage.func_75744_a(); }
}
