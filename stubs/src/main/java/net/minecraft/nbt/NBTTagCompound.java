// Stand-in for the game host: a compound tag, keys in insertion order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    @Override public byte func_74732_a() { return 10; }

    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

    public void func_74757_a(String key, boolean v) { map.put(key, new NBTPrimitive((byte) 1, (byte) (v ? 1 : 0))); }

    public void func_74768_a(String key, int v) { map.put(key, new NBTPrimitive((byte) 3, v)); }

    public void func_74778_a(String key, String v) { map.put(key, new NBTTagString(v)); }

    private Number number(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value() : 0;
    }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public String func_74779_i(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under key when its elements are of the given type id, else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = map.get(key);
        if (!(tag instanceof NBTTagList)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tag;
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    @Override void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override void read(DataInput in) throws IOException {
        map.clear();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            NBTBase tag = create(id);
            tag.read(in);
            map.put(key, tag);
        }
    }

    @Override public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    /**
     * Equality compares printed forms here, and keys print in insertion order, so compounds
     * holding the same entries added in a different order are unequal; the game compares the maps,
     * which ignores order.
     */
    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && toString().equals(o.toString()); }

    @Override public int hashCode() { return toString().hashCode(); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
