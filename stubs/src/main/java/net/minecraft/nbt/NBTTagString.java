// Stand-in for the game host: a string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString(String data) { this.data = data; }

    @Override public byte func_74732_a() { return 8; }

    public String func_150285_a_() { return data; }

    @Override void write(DataOutput out) throws IOException { out.writeUTF(data); }

    @Override void read(DataInput in) throws IOException { data = in.readUTF(); }

    @Override public NBTBase func_74737_b() { return new NBTTagString(data); }

    /**
     * Backslashes go unescaped here; the game escapes them too.
     */
    @Override public String toString() { return "\"" + data.replace("\"", "\\\"") + "\""; }
}
