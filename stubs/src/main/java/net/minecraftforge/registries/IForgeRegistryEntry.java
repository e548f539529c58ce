// Stand-in for the game host: something kept in a registry under a name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import standin.ModLoader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    /** A name without a namespace takes the id of the mod being loaded, as the loader does. */
    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            registryName = name.indexOf(':') < 0 ? new ResourceLocation(ModLoader.activeModId(), name) : new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(String namespace, String path) { return setRegistryName(namespace + ":" + path); }

        @Override public final T setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }

        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
