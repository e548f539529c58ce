/*
 * Holds a triangle with its two edges from a, computed once, and tests a segment against it,
 * returning the hit fraction along the segment. LightOcclusion.trace takes the smallest fraction
 * over a mesh to place the occluding point.
 */
package com.galmerix.dg.lighting.client;

import net.minecraft.util.math.Vec3d;

/** Triangle intersection for optical model occlusion. */
public final class OcclusionTriangle {
    public final Vec3d a, b, c;
    private final Vec3d edge1, edge2;

    public OcclusionTriangle(Vec3d a, Vec3d b, Vec3d c) {
        this.a = a; this.b = b; this.c = c;
        edge1 = b.func_178788_d(a); edge2 = c.func_178788_d(a);
    }

    /**
     * A triangle counts as degenerate when the value computed from the two edges falls below
     * 1e-16.
     */
    boolean degenerate() { return edge1.func_72431_c(edge2).func_189985_c() < 1e-16; }

    /**
     * Möller–Trumbore test: returns t in [0, 1] where start + t * (end - start) meets the
     * triangle, or positive infinity for a miss. For example, a=(0,0,0), b=(1,0,0), c=(0,1,0),
     * start (0.25,0.25,1) and end (0.25,0.25,-1) give determinant 2, u = 0.25, v = 0.25 and t =
     * 0.5.
     */
    public double intersect(Vec3d start, Vec3d end) {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b,
            dz = end.field_72449_c - start.field_72449_c;
        double ax = dy * edge2.field_72449_c - dz * edge2.field_72448_b;
        double ay = dz * edge2.field_72450_a - dx * edge2.field_72449_c;
        double az = dx * edge2.field_72448_b - dy * edge2.field_72450_a;
        double determinant = edge1.field_72450_a * ax + edge1.field_72448_b * ay + edge1.field_72449_c * az;
        // A near-zero determinant means the segment runs parallel to the triangle's plane.
        if (Math.abs(determinant) < 1e-12) return Double.POSITIVE_INFINITY;
        double sx = start.field_72450_a - a.field_72450_a, sy = start.field_72448_b - a.field_72448_b,
            sz = start.field_72449_c - a.field_72449_c;
        double u = (sx * ax + sy * ay + sz * az) / determinant;
        // The 1e-8 slack lets hits exactly on an edge count.
        if (u < -1e-8 || u > 1.00000001) return Double.POSITIVE_INFINITY;
        double bx = sy * edge1.field_72449_c - sz * edge1.field_72448_b;
        double by = sz * edge1.field_72450_a - sx * edge1.field_72449_c;
        double bz = sx * edge1.field_72448_b - sy * edge1.field_72450_a;
        double v = (dx * bx + dy * by + dz * bz) / determinant;
        if (v < -1e-8 || u + v > 1.00000001) return Double.POSITIVE_INFINITY;
        double t = (edge2.field_72450_a * bx + edge2.field_72448_b * by + edge2.field_72449_c * bz) / determinant;
        return t >= 0.0 && t <= 1.0 ? t : Double.POSITIVE_INFINITY;
    }

    /**
     * Builds a new triangle from each vertex combined with origin by func_178788_d; the
     * constructor recomputes the edges.
     */
    public OcclusionTriangle relativeTo(Vec3d origin) {
        return new OcclusionTriangle(a.func_178788_d(origin), b.func_178788_d(origin), c.func_178788_d(origin));
    }
}
