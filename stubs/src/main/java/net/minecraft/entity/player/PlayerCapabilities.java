// Stand-in for the game host: a player's game-mode abilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
