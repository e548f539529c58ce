// Stand-in for the game host: a chat message.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text as the player reads it, formatting codes included. */
    String func_150260_c();
}
