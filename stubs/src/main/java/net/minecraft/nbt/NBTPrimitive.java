// Stand-in for the game host: a numeric tag (byte 1, short 2, int 3, long 4, float 5, double 6).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One class covers every numeric type here, unlike the game's subclass per type; ids outside 1 to
 * 5 are read and written as doubles.
 */
public class NBTPrimitive extends NBTBase {
    private final byte id;
    private Number value;

    NBTPrimitive(byte id, Number value) { this.id = id; this.value = value; }

    @Override public byte func_74732_a() { return id; }

    public Number value() { return value; }

    @Override void write(DataOutput out) throws IOException {
        switch (id) {
            case 1: out.writeByte(value.byteValue()); break;
            case 2: out.writeShort(value.shortValue()); break;
            case 3: out.writeInt(value.intValue()); break;
            case 4: out.writeLong(value.longValue()); break;
            case 5: out.writeFloat(value.floatValue()); break;
            default: out.writeDouble(value.doubleValue());
        }
    }

    @Override void read(DataInput in) throws IOException {
        switch (id) {
            case 1: value = in.readByte(); break;
            case 2: value = in.readShort(); break;
            case 3: value = in.readInt(); break;
            case 4: value = in.readLong(); break;
            case 5: value = in.readFloat(); break;
            default: value = in.readDouble();
        }
    }

    @Override public NBTBase func_74737_b() { return new NBTPrimitive(id, value); }

    @Override public String toString() { return value + (id == 1 ? "b" : id == 2 ? "s" : id == 4 ? "L" : id == 5 ? "f" : id == 6 ? "d" : ""); }
}
