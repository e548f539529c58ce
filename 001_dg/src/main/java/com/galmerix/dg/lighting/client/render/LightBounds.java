/*
 * Decides whether a spot light can reach an axis-aligned box using two tests, either of which
 * returns false early: first the box point nearest the light is checked against range squared,
 * then the box's bounding sphere is checked against the light's outer cone.
 */
package com.galmerix.dg.lighting.client.render;

import com.galmerix.dg.lighting.api.SpotLight;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

public final class LightBounds {
    private LightBounds() {}

    public static boolean intersects(SpotLight light, AxisAlignedBB box) {
        // Clamping each light coordinate into the box's span gives the nearest box point, e.g.
        // light x 5 on box x 0..2 gives 2; a light inside the box keeps its own coordinates.
        double closestX = Math.max(box.field_72340_a, Math.min(box.field_72336_d, light.position.field_72450_a));
        double closestY = Math.max(box.field_72338_b, Math.min(box.field_72337_e, light.position.field_72448_b));
        double closestZ = Math.max(box.field_72339_c, Math.min(box.field_72334_f, light.position.field_72449_c));
        if (light.position.func_186679_c(closestX, closestY, closestZ) > light.range * light.range) {
            return false;
        }

        Vec3d extents = new Vec3d(box.field_72336_d - box.field_72340_a, box.field_72337_e - box.field_72338_b,
                box.field_72334_f - box.field_72339_c)
                .func_186678_a(0.5);
        double radius = extents.func_72433_c();
        Vec3d delta = box.func_189972_c().func_178788_d(light.position);
        double forward = delta.func_72430_b(light.direction);
        if (forward < -radius) {
            return false;
        }
        // Bounding sphere of the box against the outer cone of the light
        double radial = Math.sqrt(Math.max(0.0, delta.func_189985_c() - forward * forward));
        double outerSin = Math.sqrt(Math.max(0.0F, 1.0F - light.outerCos * light.outerCos));
        return radial * light.outerCos - forward * outerSin <= radius;
    }
}
