// Stand-in for the game host: the block atlas. It is plain white, and every sprite name finds the whole atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap extends SimpleTexture {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final TextureAtlasSprite sprite = TextureAtlasSprite.white(SIZE, 0, 0, 1, 1);

    public TextureAtlasSprite func_110572_b(String name) { return sprite; }
}
