/*
 * Holds one validated spotlight: a position, a unit direction, a range, an RGB colour, and two
 * factors, lensStrength and scatteringDensity, which the shorter constructors set to zero. The
 * full constructor rejects any non-finite or out-of-range value with IllegalArgumentException.
 * Every built instance therefore has 0 <= inner angle < outer angle < 80 degrees, a positive range
 * and non-negative colours.
 */
package com.galmerix.dg.lighting.api;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

/**
 * Immutable spotlight description. Direction is normalised by the
 * constructor. Angles are values in degrees and are converted once to
 * cosines for fragment-shader tests.
 */
public final class SpotLight {
    /**
     * ClientLightEngine uses this key to match a light to its cached shadow map across frames, so
     * distinct lights need distinct ids.
     */
    public final ResourceLocation id;
    public final Vec3d position;
    public final Vec3d direction;
    public final float range;
    /**
     * Cosine of innerDegrees; because cosine falls as the angle grows and the check below enforces
     * it, innerCos is always greater than outerCos.
     */
    public final float innerCos;
    public final float outerCos;
    public final float red;
    public final float green;
    public final float blue;
    public final float lensStrength;
    public final float scatteringDensity;

    public SpotLight(ResourceLocation id, Vec3d position, Vec3d direction, float range,
                     float innerDegrees, float outerDegrees, float red, float green, float blue) {
        this(id, position, direction, range, innerDegrees, outerDegrees, red, green, blue, 0.0F);
    }

    public SpotLight(ResourceLocation id, Vec3d position, Vec3d direction, float range,
                     float innerDegrees, float outerDegrees, float red, float green, float blue,
                     float lensStrength) {
        this(id, position, direction, range, innerDegrees, outerDegrees, red, green, blue, lensStrength, 0.0F);
    }

    public SpotLight(ResourceLocation id, Vec3d position, Vec3d direction, float range,
                     float innerDegrees, float outerDegrees, float red, float green, float blue,
                     float lensStrength, float scatteringDensity) {
        // Colours only have a floor of zero and no upper bound, while both factors must lie within
        // 0 to 1. The 1e-12 floor on func_189985_c keeps the 1/sqrt scaling used for normalising
        // finite.
        if (id == null || !finite(position) || !finite(direction) || !Double.isFinite(direction.func_189985_c())
                || direction.func_189985_c() < 1.0e-12
                || !Float.isFinite(range) || range <= 0.0F || !Float.isFinite(innerDegrees)
                || !Float.isFinite(outerDegrees) || innerDegrees < 0.0F || innerDegrees >= outerDegrees
                || outerDegrees >= 80.0F || !color(red) || !color(green) || !color(blue)
                || !Float.isFinite(lensStrength) || lensStrength < 0.0F || lensStrength > 1.0F
                || !Float.isFinite(scatteringDensity) || scatteringDensity < 0.0F
                || scatteringDensity > 1.0F) throw new IllegalArgumentException("Invalid spotlight data");
        this.id = id;
        this.position = position;
        // Scales by 1/sqrt of func_189985_c; for example, direction (0, 3, 4) with 25 becomes (0,
        // 0.6, 0.8).
        this.direction = direction.func_186678_a(1.0 / Math.sqrt(direction.func_189985_c()));
        this.range = range;
        this.innerCos = (float) Math.cos(Math.toRadians(innerDegrees));
        this.outerCos = (float) Math.cos(Math.toRadians(outerDegrees));
        // Reject cone values that round to the same float cosine.
        if (this.innerCos <= this.outerCos) throw new IllegalArgumentException("Spotlight angles collapse at shader precision");
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.lensStrength = lensStrength;
        this.scatteringDensity = scatteringDensity;
    }

    private static boolean finite(Vec3d value) {
        return value != null && Double.isFinite(value.field_72450_a) && Double.isFinite(value.field_72448_b)
                && Double.isFinite(value.field_72449_c);
    }

    private static boolean color(float value) {
        return Float.isFinite(value) && value >= 0.0F;
    }
}
