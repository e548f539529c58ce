// Stand-in for the game host: a registry in registration order; a later entry of the same name replaces the earlier.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryModifiable<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    public Class<V> getRegistrySuperType() { return type; }

    @Override public synchronized void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(name) && entries.get(name) != value)
            LogManager.getLogger("FML").warn("Registry {}: {} replaced by {}", type.getSimpleName(), name, value);
        entries.put(name, value);
    }

    @Override public synchronized boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    @Override public synchronized V getValue(ResourceLocation key) { return entries.get(key); }

    @Override public synchronized ResourceLocation getKey(V value) { return value.getRegistryName(); }

    /**
     * The key set is the live one, so removing through it drops entries, while Forge returns a
     * read-only set.
     */
    @Override public synchronized Set<ResourceLocation> getKeys() { return entries.keySet(); }

    @Override public synchronized Collection<V> getValuesCollection() { return entries.values(); }

    /**
     * Any registry here allows removal; Forge throws unless the registry was built as modifiable.
     */
    @Override public synchronized V remove(ResourceLocation key) { return entries.remove(key); }

    public synchronized void clear() { entries.clear(); }
}
