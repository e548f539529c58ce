// Stand-in for the game host: a true/false property of a block state; unset, it reads false.
package net.minecraft.block.properties;

public class PropertyBool implements IProperty<Boolean> {
    private final String name;

    public PropertyBool(String name) { this.name = name; }

    @Override public Boolean unset() { return false; }

    @Override public String toString() { return name; }
}
