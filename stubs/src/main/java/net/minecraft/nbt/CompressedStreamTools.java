// Stand-in for the game host: gzip-compressed tag files.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    /**
     * Gzips the file and creates missing parent folders; the game's write and read of these names
     * use uncompressed files.
     */
    public static void write(NBTTagCompound tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        }
    }

    public static NBTTagCompound read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            in.readByte();
            in.readUTF();
            NBTTagCompound tag = new NBTTagCompound();
            tag.read(in);
            return tag;
        }
    }
}
