// Stand-in for the game host: a GL texture the texture manager knows.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    void func_174936_b(boolean blur, boolean mipmap);

    void func_174935_a();

    /** The GL texture, made on first use. */
    int glId();
}
