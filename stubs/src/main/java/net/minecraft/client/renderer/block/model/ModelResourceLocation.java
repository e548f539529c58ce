// Stand-in for the game host: a model location with its variant, "namespace:path#variant".
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/**
 * Variants keep their case here, whereas the game lowercases them, so mixed-case variants compare
 * unequal.
 */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        this.variant = variant;
    }

    public ModelResourceLocation(String location) {
        this(new ResourceLocation(location.split("#")[0]), location.contains("#") ? location.split("#")[1] : "normal");
    }

    @Override public boolean equals(Object o) { return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant); }

    @Override public int hashCode() { return super.hashCode() * 31 + variant.hashCode(); }

    @Override public String toString() { return super.toString() + "#" + variant; }
}
