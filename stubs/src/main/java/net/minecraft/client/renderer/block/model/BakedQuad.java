// Stand-in for the game host: one quad of a block model: four vertices packed as ints in its format, and its sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BakedQuad {
    private final int[] data;
    private final TextureAtlasSprite sprite;
    private final VertexFormat format;

    public BakedQuad(int[] data, TextureAtlasSprite sprite, VertexFormat format) { this.data = data; this.sprite = sprite; this.format = format; }

    public int[] func_178209_a() { return data; }

    public TextureAtlasSprite func_187508_a() { return sprite; }

    public VertexFormat getFormat() { return format; }
}
