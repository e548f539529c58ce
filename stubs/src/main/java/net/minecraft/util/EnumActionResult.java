// Stand-in for the game host: the outcome of a use.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
