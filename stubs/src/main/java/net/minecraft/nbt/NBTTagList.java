// Stand-in for the game host: a list tag whose elements share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();
    private byte type;

    @Override public byte func_74732_a() { return 9; }

    public void func_74742_a(NBTBase tag) {
        // A tag of another type is dropped silently here; the game logs a warning before dropping
        // it.
        if (list.isEmpty()) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        list.add(tag);
    }

    public int func_74745_c() { return list.size(); }

    public int func_150303_d() { return type; }

    public NBTBase func_179238_g(int i) { return i >= 0 && i < list.size() ? list.get(i) : new NBTPrimitive((byte) 0, 0); }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        NBTBase tag = func_179238_g(i);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    @Override void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : type);
        out.writeInt(list.size());
        for (NBTBase tag : list) tag.write(out);
    }

    @Override void read(DataInput in) throws IOException {
        type = in.readByte();
        int n = in.readInt();
        list.clear();
        for (int i = 0; i < n; i++) {
            NBTBase tag = create(type);
            tag.read(in);
            list.add(tag);
        }
    }

    @Override public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : list) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    @Override public String toString() { return list.toString(); }
}
