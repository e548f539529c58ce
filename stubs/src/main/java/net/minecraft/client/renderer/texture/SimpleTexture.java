// Stand-in for the game host: a plain texture; every texel is opaque white, so a draw shows its vertex colours.
package net.minecraft.client.renderer.texture;

import java.nio.ByteBuffer;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class SimpleTexture implements ITextureObject {
    static final int SIZE = 16;
    private int id;
    private boolean blur, mipmap, lastBlur, lastMipmap;

    @Override public int glId() {
        if (id == 0) {
            id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            ByteBuffer white = BufferUtils.createByteBuffer(SIZE * SIZE * 4);
            while (white.hasRemaining()) white.put((byte) -1);
            white.flip();
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, SIZE, SIZE, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, white);
            GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);
            filter(false, false);
        }
        return id;
    }

    private void filter(boolean blur, boolean mipmap) {
        this.blur = blur;
        this.mipmap = mipmap;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? (blur ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_NEAREST_MIPMAP_LINEAR) : (blur ? GL11.GL_LINEAR : GL11.GL_NEAREST));
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, blur ? GL11.GL_LINEAR : GL11.GL_NEAREST);
    }

    /** Sets the filters of the bound texture, as the game does, remembering the previous ones. */
    @Override public void func_174936_b(boolean blur, boolean mipmap) {
        lastBlur = this.blur;
        lastMipmap = this.mipmap;
        filter(blur, mipmap);
    }

    @Override public void func_174935_a() { filter(lastBlur, lastMipmap); }
}
