// Stand-in for the game host: assets come from the mods' class loader; a reload re-reads the lang files
// and tells every listener.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final ClassLoader loader;
    private final Iterable<String> namespaces;
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    public SimpleReloadableResourceManager(ClassLoader loader, Iterable<String> namespaces) { this.loader = loader; this.namespaces = namespaces; }

    private static String path(ResourceLocation location) { return "assets/" + location.func_110624_b() + "/" + location.func_110623_a(); }

    @Override public InputStream open(ResourceLocation location) throws IOException {
        InputStream in = loader.getResourceAsStream(path(location));
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }

    @Override public boolean exists(ResourceLocation location) { return loader.getResource(path(location)) != null; }

    /**
     * Registering only stores the listener here; the game's manager also calls the listener at
     * once with itself.
     */
    @Override public void func_110542_a(IResourceManagerReloadListener listener) { listeners.add(listener); }

    public void reload() {
        I18n.load(loader, namespaces);
        for (IResourceManagerReloadListener l : new ArrayList<>(listeners)) l.func_110549_a(this);
    }
}
