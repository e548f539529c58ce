/*
 * Each frame, gathers spotlights from every registered provider and keeps the ones nearest the
 * camera, up to the renderer's limit. It hands those lights and their shadow maps to
 * TerrainLightRenderer. Shadow maps are cached per light id for one world, and are cleared when
 * the world changes, when the tracked world unloads or on a resource reload. Any exception or
 * LinkageError in a frame sets a failed flag that stops rendering until reset runs, on reload or
 * on unload of the tracked world.
 */
package com.galmerix.dg.lighting.client;

import com.galmerix.dg.lighting.api.LightSourceProvider;
import com.galmerix.dg.lighting.api.SpotLight;
import com.galmerix.dg.lighting.client.render.TerrainLightRenderer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;

/** Client entrypoint and safety boundary for the modular lighting renderer. */
public final class ClientLightEngine implements IResourceManagerReloadListener {
    /**
     * Maximum shadow map age in nanoseconds, 0.1 s; an unchanged light is still rebuilt once its
     * map is older than this.
     */
    private static final long SHADOW_INTERVAL = 100_000_000L;
    private static final int SHADOW_UPDATES_PER_FRAME = 2;

    /**
     * Insertion-ordered, so providers are called in registration order each frame.
     */
    private final Map<ResourceLocation, LightSourceProvider> providers = new LinkedHashMap<>();
    private final Map<ResourceLocation, ShadowMap> shadows = new HashMap<>();
    private final TerrainLightRenderer renderer = new TerrainLightRenderer();
    private World world;
    private boolean failed;

    public void registerProvider(ResourceLocation id, LightSourceProvider provider) {
        if (this.providers.containsKey(id)) throw new IllegalArgumentException("Duplicate DG light provider: " + id);
        this.providers.put(id, provider);
    }

    @SubscribeEvent
    public void render(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.func_175606_aa() == null || this.failed) return;
        // A different world object means the cached maps were built against other terrain, so they
        // are dropped before use.
        if (this.world != mc.field_71441_e) { this.shadows.clear(); this.world = mc.field_71441_e; }
        try {
            List<SpotLight> lights = new ArrayList<>();
            for (LightSourceProvider provider : this.providers.values())
                provider.collect(this.world, event.getPartialTicks(), lights);
            Vec3d camera = mc.func_175606_aa().func_174824_e(event.getPartialTicks());
            lights.sort(Comparator.comparingDouble(light -> light.position.func_72436_e(camera)));
            // Because the list is already sorted by squared distance, cutting the tail keeps the
            // nearest lights.
            if (lights.size() > TerrainLightRenderer.MAX_LIGHTS) lights.subList(TerrainLightRenderer.MAX_LIGHTS, lights.size()).clear();

            Set<ResourceLocation> present = new HashSet<>();
            for (SpotLight light : lights) present.add(light.id);
            // Drops cached maps whose ids are not among the kept lights, so lights that moved out
            // of range or vanished give up their maps.
            this.shadows.keySet().retainAll(present);
            long now = System.nanoTime();
            // Rebuild only a few shadow maps per frame, oldest ones first.
            List<SpotLight> candidates = new ArrayList<>(lights);
            // Lights without a map sort with key 0, ahead of every cached one, so new lights are
            // built before old maps are refreshed.
            candidates.sort(Comparator.comparingLong(light -> shadows.containsKey(light.id)
                    ? shadows.get(light.id).createdNanos : 0L));
            int rebuilt = 0;
            for (SpotLight light : candidates) {
                ShadowMap shadow = this.shadows.get(light.id);
                // A map stays current while the range is equal, the position has moved at most 0.2
                // units (0.04 squared) and the direction dot product is at least 0.9986, about 3
                // degrees.
                boolean current = shadow != null
                        && shadow.light.range == light.range
                        && shadow.light.position.func_72436_e(light.position) <= 0.04D
                        && shadow.light.direction.func_72430_b(light.direction) >= 0.9986D;
                if (shadow != null && current && now - shadow.createdNanos < SHADOW_INTERVAL) continue;
                this.shadows.put(light.id, new ShadowMap(light, this.world, now, true));
                // At most two maps are built per frame; with five new lights, three wait for later
                // frames and are left out of this frame's render.
                if (++rebuilt >= SHADOW_UPDATES_PER_FRAME) break;
            }
            // Lights without a shadow map yet are left out; they are built on a later frame.
            lights.removeIf(light -> !this.shadows.containsKey(light.id));
            this.renderer.render(mc, event.getPartialTicks(), lights, this.shadows);
        } catch (Exception | LinkageError primary) {
            this.failed = true;
            LogManager.getLogger("DarknessGroundsLighting").error(
                    "DG lighting failed; its render pass is disabled until a resource reload (F3+T). Other renderers are left active.",
                    primary);
        }
    }

    @SubscribeEvent public void unload(WorldEvent.Unload event) { if (event.getWorld() == this.world) reset(); }
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void renderName(RenderLivingEvent.Specials.Pre<?> event) { this.renderer.suppressReplayName(event); }
    @Override public void func_110549_a(IResourceManager resourceManager) { reset(); }

    private void reset() { this.renderer.close(); this.shadows.clear(); this.world = null; this.failed = false; }
}
