// Stand-in for the game host: a sprite of the block atlas, its place in the atlas and its texels.
package net.minecraft.client.renderer.texture;

import java.util.Arrays;

public class TextureAtlasSprite {
    private final int width, height;
    private final float minU, minV, maxU, maxV;
    private final int[][][] frames;

    public TextureAtlasSprite(int width, int height, float minU, float minV, float maxU, float maxV, int[][][] frames) {
        this.width = width; this.height = height; this.minU = minU; this.minV = minV; this.maxU = maxU; this.maxV = maxV; this.frames = frames;
    }

    /** A sprite of opaque white texels covering the given part of the atlas. */
    static TextureAtlasSprite white(int size, float minU, float minV, float maxU, float maxV) {
        int[] texels = new int[size * size];
        Arrays.fill(texels, -1);
        return new TextureAtlasSprite(size, size, minU, minV, maxU, maxV, new int[][][]{{texels}});
    }

    public int func_94211_a() { return width; }
    public int func_94216_b() { return height; }
    public int func_110970_k() { return frames.length; }
    public int[][] func_147965_a(int frame) { return frames[frame]; }
    public float func_94209_e() { return minU; }
    public float func_94212_f() { return maxU; }
    public float func_94206_g() { return minV; }
    public float func_94210_h() { return maxV; }
}
