// Stand-in for the game host: binds textures by name; the block atlas is the TextureMap, any other name a plain texture.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

    public TextureManager(TextureMap blocks) { textures.put(TextureMap.field_110575_b, blocks); }

    public void func_110577_a(ResourceLocation location) { GlStateManager.func_179144_i(func_110581_b(location).glId()); }

    public ITextureObject func_110581_b(ResourceLocation location) { return textures.computeIfAbsent(location, l -> new SimpleTexture()); }
}
