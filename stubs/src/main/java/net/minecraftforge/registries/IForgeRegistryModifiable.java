// Stand-in for the game host: a registry whose entries may be removed.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryModifiable<V extends IForgeRegistryEntry<V>> extends IForgeRegistry<V> {
    V remove(ResourceLocation key);
}
