// Stand-in for the game host: the two hands.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
