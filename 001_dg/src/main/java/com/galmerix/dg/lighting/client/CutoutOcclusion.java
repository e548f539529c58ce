/*
 * Builds occlusion triangles for one four-corner quad from the alpha mask of its sprite. A fully
 * opaque sprite yields the quad's two triangles directly. Otherwise, opaque texels are grouped
 * greedily into rectangles, each rectangle clips both quad triangles in texel coordinates, and the
 * clipped polygons are fanned into triangles through ModelOcclusion.add. A sprite that is too
 * large, has a changing alpha mask across animation frames, has no usable float UV element, has
 * UVs outside the sprite, or yields over 8192 triangles is rejected with IllegalArgumentException.
 */
package com.galmerix.dg.lighting.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.math.Vec3d;

/**
 * Resolves a sprite alpha mask into occlusion triangles: opaque texels are
 * covered by rectangles and the quad's triangles are clipped to each rectangle
 * in texture space.
 */
final class CutoutOcclusion {
    /**
     * Quad corner that carries its position and its texture coordinate in texel units, so clipping
     * can interpolate both together.
     */
    private static final class Vertex {
        final Vec3d position;
        final double u;
        final double v;
        Vertex(Vec3d position, double u, double v) { this.position = position; this.u = u; this.v = v; }
        /**
         * Linear interpolation: amount 0 gives this vertex, 1 gives other, and 0.5 gives the
         * midpoint in both position and UV.
         */
        Vertex mix(Vertex other, double amount) {
            return new Vertex(this.position.func_178787_e(other.position.func_178788_d(this.position).func_186678_a(amount)),
                    this.u + (other.u - this.u) * amount, this.v + (other.v - this.v) * amount);
        }
    }

    static void append(List<OcclusionTriangle> result, BakedQuad quad, Vec3d[] positions,
                       int[] data, int stride) {
        TextureAtlasSprite sprite = quad.func_187508_a();
        int width = sprite.func_94211_a();
        int height = sprite.func_94216_b();
        // Caps the texel count at 65536, such as 256 by 256, which bounds every scan below.
        if (width <= 0 || height <= 0 || width * height > 65536 || sprite.func_110970_k() == 0)
            throw new IllegalArgumentException("Unavailable optical sprite pixels");
        int[] pixels = sprite.func_147965_a(0)[0];
        boolean allOpaque = true;
        for (int i = 0; i < width * height; i++) allOpaque &= opaque(pixels[i]);
        // Every animation frame must share the first frame's alpha mask.
        for (int frame = 1; frame < sprite.func_110970_k(); frame++) {
            int[] framePixels = sprite.func_147965_a(frame)[0];
            for (int i = 0; i < width * height; i++)
                if (opaque(pixels[i]) != opaque(framePixels[i]))
                    throw new IllegalArgumentException("Animated optical alpha mask");
        }
        if (allOpaque) {
            ModelOcclusion.add(result, new OcclusionTriangle(positions[0], positions[1], positions[2]));
            ModelOcclusion.add(result, new OcclusionTriangle(positions[0], positions[2], positions[3]));
            return;
        }

        int uvOffset = -1;
        VertexFormat format = quad.getFormat();
        // Picks the last element with UV usage, func_177369_e 0, float type, at least two
        // components and a byte offset divisible by 4, and turns that offset into an int index
        // within one vertex's data.
        for (int i = 0; i < format.func_177345_h(); i++) {
            VertexFormatElement element = format.func_177348_c(i);
            if (element.func_177375_c() == VertexFormatElement.EnumUsage.UV
                    && element.func_177369_e() == 0 && element.func_177367_b() == VertexFormatElement.EnumType.FLOAT
                    && element.func_177370_d() >= 2 && format.func_181720_d(i) % 4 == 0)
                uvOffset = format.func_181720_d(i) / 4;
        }
        if (uvOffset < 0 || stride < uvOffset + 2
                || sprite.func_94212_f() <= sprite.func_94209_e()
                || sprite.func_94210_h() <= sprite.func_94206_g())
            throw new IllegalArgumentException("Unsupported optical sprite UVs");

        Vertex[] vertices = new Vertex[4];
        for (int i = 0; i < 4; i++) {
            // Maps the atlas coordinate to texels; with func_94209_e 0.5, func_94212_f 0.75 and
            // width 16, a stored u of 0.5625 gives 0.0625 / 0.25 * 16 = 4.
            double u = (Float.intBitsToFloat(data[i * stride + uvOffset]) - sprite.func_94209_e())
                    / (sprite.func_94212_f() - sprite.func_94209_e()) * width;
            double v = (Float.intBitsToFloat(data[i * stride + uvOffset + 1]) - sprite.func_94206_g())
                    / (sprite.func_94210_h() - sprite.func_94206_g()) * height;
            if (!Double.isFinite(u) || !Double.isFinite(v) || u < -0.01 || u > width + 0.01 || v < -0.01 || v > height + 0.01)
                throw new IllegalArgumentException("Optical UV outside sprite");
            vertices[i] = new Vertex(positions[i], u, v);
        }

        boolean[] visited = new boolean[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                if (visited[index] || !opaque(pixels[index])) continue;
                // Greedy rectangle: extend right over unvisited opaque texels in this row, then
                // extend down while every texel under that span is opaque and unvisited; an opaque
                // 3x2 block at (1,1) becomes one rectangle from x 1 to 4 and y 1 to 3.
                int right = x + 1;
                int bottom = y + 1;
                while (right < width && !visited[y * width + right] && opaque(pixels[y * width + right])) right++;
                rows:
                while (bottom < height) {
                    for (int a = x; a < right; a++)
                        if (visited[bottom * width + a] || !opaque(pixels[bottom * width + a])) break rows;
                    bottom++;
                }
                for (int b = y; b < bottom; b++)
                    for (int a = x; a < right; a++) visited[b * width + a] = true;
                clip(result, new Vertex[] { vertices[0], vertices[1], vertices[2] }, x, y, right, bottom);
                clip(result, new Vertex[] { vertices[0], vertices[2], vertices[3] }, x, y, right, bottom);
                // Checked after each rectangle, so the list can pass 8192 by one rectangle's
                // triangles before the throw.
                if (result.size() > 8192) throw new IllegalArgumentException("Optical alpha mask too complex");
            }
        }
    }

    /**
     * Alpha is the top byte, and values above 127 count as opaque.
     */
    private static boolean opaque(int pixel) { return (pixel >>> 24) > 127; }

    /**
     * Clips one triangle against the rectangle's four sides in turn, then fans the remaining
     * polygon from its first vertex; a result with fewer than three vertices adds nothing.
     */
    private static void clip(List<OcclusionTriangle> result, Vertex[] triangle,
                             int x, int y, int right, int bottom) {
        List<Vertex> polygon = new ArrayList<>();
        Collections.addAll(polygon, triangle);
        polygon = clipEdge(polygon, true, x, true);
        polygon = clipEdge(polygon, true, right, false);
        polygon = clipEdge(polygon, false, y, true);
        polygon = clipEdge(polygon, false, bottom, false);
        for (int i = 1; i + 1 < polygon.size(); i++)
            ModelOcclusion.add(result, new OcclusionTriangle(
                    polygon.get(0).position, polygon.get(i).position, polygon.get(i + 1).position));
    }

    /**
     * Keeps vertices on the inner side of one boundary, inclusive, and inserts a mixed vertex
     * wherever an edge crosses it; horizontal selects u instead of v. For example, clipping u >= 2
     * on an edge from u 0 to u 4 adds the point at amount 0.5.
     */
    private static List<Vertex> clipEdge(List<Vertex> input, boolean horizontal, double boundary, boolean greater) {
        List<Vertex> output = new ArrayList<>();
        if (input.isEmpty()) return output;
        Vertex previous = input.get(input.size() - 1);
        double before = horizontal ? previous.u : previous.v;
        boolean wasInside = greater ? before >= boundary : before <= boundary;
        for (Vertex vertex : input) {
            double value = horizontal ? vertex.u : vertex.v;
            boolean inside = greater ? value >= boundary : value <= boundary;
            if (inside != wasInside)
                output.add(previous.mix(vertex, (boundary - before) / (value - before)));
            if (inside) output.add(vertex);
            previous = vertex;
            before = value;
            wasInside = inside;
        }
        return output;
    }
}
