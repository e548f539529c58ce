// Stand-in for the game host: the base of commands, with completion helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    @Override public List<String> func_71514_a() { return Collections.emptyList(); }

    /**
     * The level is fixed at 4 here; the game's base class reads it from an overridable method
     * whose default is also 4.
     */
    @Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender.func_70003_b(4, func_71517_b()); }

    @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) { return Collections.emptyList(); }

    /** The candidates that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... candidates) { return func_175762_a(args, Arrays.asList(candidates)); }

    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (Object c : candidates) if (c.toString().toLowerCase().startsWith(last)) matches.add(c.toString());
        return matches;
    }

    @Override public int compareTo(ICommand o) { return func_71517_b().compareTo(o.func_71517_b()); }
}
