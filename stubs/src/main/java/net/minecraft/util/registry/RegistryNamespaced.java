// Stand-in for the game host: the game's view of a registry, answering a default for unknown names.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryNamespaced<K extends ResourceLocation, V extends IForgeRegistryEntry<V>> {
    private final ForgeRegistry<V> registry;
    private final ResourceLocation defaultKey;

    public RegistryNamespaced(ForgeRegistry<V> registry, ResourceLocation defaultKey) {
        this.registry = registry;
        this.defaultKey = defaultKey;
    }

    public V func_82594_a(K key) {
        V value = registry.getValue(key);
        return value != null ? value : registry.getValue(defaultKey);
    }
}
