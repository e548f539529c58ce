// Stand-in for the game host: the world's saved data, one file data/NAME.dat each under the world folder.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final File dataDir;
    private final Map<String, WorldSavedData> loaded = new LinkedHashMap<>();

    public MapStorage(File dataDir) { this.dataDir = dataDir; }

    @Nullable public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null) return data;
        File file = new File(dataDir, name + ".dat");
        if (!file.exists()) return null;
        try {
            data = type.getConstructor(String.class).newInstance(name);
            data.func_76184_a(CompressedStreamTools.read(file).func_74775_l("data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to instantiate " + type, e);
        }
        loaded.put(name, data);
        return data;
    }

    /**
     * No null check here, while the game's MapStorage throws on null data.
     */
    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }

    /** Writes every changed entry. */
    public void func_75744_a() {
        for (WorldSavedData data : loaded.values()) {
            if (!data.func_76188_b()) continue;
            NBTTagCompound root = new NBTTagCompound();
            root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
            try {
                CompressedStreamTools.write(root, new File(dataDir, data.field_76190_i + ".dat"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.func_76186_a(false);
        }
    }
}
