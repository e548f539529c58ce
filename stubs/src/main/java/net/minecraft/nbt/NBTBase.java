// Stand-in for the game host: a named-binary-tag value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    public abstract NBTBase func_74737_b();

    /**
     * Every other id, including the game's array and end tags, becomes a number tag here.
     */
    static NBTBase create(byte id) {
        switch (id) {
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            default: return new NBTPrimitive(id, 0);
        }
    }
}
