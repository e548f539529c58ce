package com.galmerix.dg.lighting.api;

import java.util.Collection;

import net.minecraft.world.World;

/**
 * Contributed light collector. Collectors append {@link SpotLight} values to the
 * target collection.
 */
public interface LightSourceProvider {
    /**
     * Called each frame in registration order, so the target already holds earlier providers'
     * lights.
     */
    void collect(World world, float partialTicks, Collection<SpotLight> target);
}
