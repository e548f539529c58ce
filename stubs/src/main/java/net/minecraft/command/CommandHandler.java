// Stand-in for the game host: the server's commands, run by name or alias.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandHandler {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new TreeMap<>();

    public CommandHandler(MinecraftServer server) { this.server = server; }

    public void register(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
    }

    /** Runs "/name args" for the sender; an unknown command, refusal or failure is told to the sender. */
    public void execute(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").trim().split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            // This stub sends fixed English text for each failure; the game's handler sends
            // translatable messages in red.
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown command. Try /help for a list of commands"));
            return;
        }
        if (!command.func_184882_a(server, sender)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command"));
            return;
        }
        try {
            command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + e.getMessage()));
        } catch (RuntimeException e) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "An unknown error occurred while attempting to perform this command"));
            org.apache.logging.log4j.LogManager.getLogger("Server").error("Couldn't process command: " + line, e);
        }
    }

    /** Completions of "/name args" (a trailing space starts a new, empty argument); names when no argument is typed yet. */
    public List<String> complete(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        // Every name that matches the typed prefix is offered here; the game's handler also leaves
        // out commands the sender has no permission for.
        if (words.length == 1) return CommandBase.func_175762_a(words, commands.keySet());
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_184882_a(server, sender)) return Collections.emptyList();
        return new ArrayList<>(command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), null));
    }
}
