// Stand-in for the game host: left or right hand side.
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT;

    public EnumHandSide func_188468_a() { return this == LEFT ? RIGHT : LEFT; }
}
