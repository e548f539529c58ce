// Stand-in for the game host: a command failure shown to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... args) { super(String.format(message, args)); }
}
