// Stand-in for the game host: GL constants and calls for texture units, buffers and framebuffers, passed through to LWJGL.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

/**
 * Framebuffer calls always use the GL 3.0 entry points, whereas the game picks the core, ARB or
 * EXT call by what the context supports and also accepts the EXT extension as support.
 */
public class OpenGlHelper {
    public static final int field_77476_b = GL13.GL_TEXTURE1;
    public static final int field_176089_P = GL15.GL_ARRAY_BUFFER;
    public static final int field_153198_e = GL30.GL_FRAMEBUFFER;
    public static final int field_153200_g = GL30.GL_COLOR_ATTACHMENT0;
    public static final int field_153202_i = GL30.GL_FRAMEBUFFER_COMPLETE;
    public static boolean field_148823_f;
    public static float lastBrightnessX, lastBrightnessY;

    /** Reads the current context's capabilities, once a context exists. */
    public static void init() {
        ContextCapabilities caps = GLContext.getCapabilities();
        field_148823_f = caps.OpenGL30 || caps.GL_ARB_framebuffer_object;
    }

    public static void func_77475_a(int unit, float x, float y) {
        GL13.glMultiTexCoord2f(unit, x, y);
        lastBrightnessX = x;
        lastBrightnessY = y;
    }

    public static void func_77472_b(int unit) { GL13.glClientActiveTexture(unit); }
    public static void func_176072_g(int target, int buffer) { GL15.glBindBuffer(target, buffer); }
    public static int func_153165_e() { return GL30.glGenFramebuffers(); }
    public static void func_153171_g(int target, int framebuffer) { GL30.glBindFramebuffer(target, framebuffer); }
    public static void func_153188_a(int target, int attachment, int textureTarget, int texture, int level) { GL30.glFramebufferTexture2D(target, attachment, textureTarget, texture, level); }
    public static int func_153167_i(int target) { return GL30.glCheckFramebufferStatus(target); }
    public static void func_153174_h(int framebuffer) { GL30.glDeleteFramebuffers(framebuffer); }
}
