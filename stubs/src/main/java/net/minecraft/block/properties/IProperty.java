// Stand-in for the game host: a property of a block state.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
    /** The value a state reads when its block sets none (the stand-in's blocks have one state each). */
    T unset();
}
