// Stand-in for the game host: GL state calls, passed straight through to LWJGL (no state cache).
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

/**
 * Every call reaches GL each time it runs, whereas the game's class checks its recorded state and
 * skips calls that change nothing.
 */
public class GlStateManager {
    private static void set(int cap, boolean on) { if (on) GL11.glEnable(cap); else GL11.glDisable(cap); }

    public static void func_179141_d() { set(GL11.GL_ALPHA_TEST, true); }
    public static void func_179118_c() { set(GL11.GL_ALPHA_TEST, false); }
    public static void func_179092_a(int func, float ref) { GL11.glAlphaFunc(func, ref); }
    public static void func_179145_e() { set(GL11.GL_LIGHTING, true); }
    public static void func_179140_f() { set(GL11.GL_LIGHTING, false); }
    public static void func_179085_a(int light) { set(GL11.GL_LIGHT0 + light, true); }
    public static void func_179122_b(int light) { set(GL11.GL_LIGHT0 + light, false); }
    public static void func_179142_g() { set(GL11.GL_COLOR_MATERIAL, true); }
    public static void func_179119_h() { set(GL11.GL_COLOR_MATERIAL, false); }
    public static void func_179126_j() { set(GL11.GL_DEPTH_TEST, true); }
    public static void func_179097_i() { set(GL11.GL_DEPTH_TEST, false); }
    public static void func_179143_c(int func) { GL11.glDepthFunc(func); }
    public static void func_179132_a(boolean mask) { GL11.glDepthMask(mask); }
    public static void func_179147_l() { set(GL11.GL_BLEND, true); }
    public static void func_179084_k() { set(GL11.GL_BLEND, false); }
    /**
     * This always needs GL 1.4, whereas the game goes through OpenGlHelper, which falls back to
     * plain glBlendFunc without it.
     */
    public static void func_179120_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha); }
    public static void func_179127_m() { set(GL11.GL_FOG, true); }
    public static void func_179106_n() { set(GL11.GL_FOG, false); }
    public static void func_179089_o() { set(GL11.GL_CULL_FACE, true); }
    public static void func_179129_p() { set(GL11.GL_CULL_FACE, false); }
    public static void func_179088_q() { set(GL11.GL_POLYGON_OFFSET_FILL, true); }
    public static void func_179113_r() { set(GL11.GL_POLYGON_OFFSET_FILL, false); }
    public static void func_179136_a(float factor, float units) { GL11.glPolygonOffset(factor, units); }
    public static void func_179108_z() { set(GL11.GL_NORMALIZE, true); }
    public static void func_179133_A() { set(GL11.GL_NORMALIZE, false); }
    public static void func_179091_B() { set(0x803A /* GL_RESCALE_NORMAL */, true); }
    public static void func_179101_C() { set(0x803A, false); }
    public static void func_179098_w() { set(GL11.GL_TEXTURE_2D, true); }
    public static void func_179090_x() { set(GL11.GL_TEXTURE_2D, false); }
    /**
     * This needs GL 1.3, whereas the game can use the ARB call instead.
     */
    public static void func_179138_g(int unit) { GL13.glActiveTexture(unit); }
    public static int func_179146_y() { return GL11.glGenTextures(); }
    public static void func_179150_h(int texture) { GL11.glDeleteTextures(texture); }
    public static void func_179144_i(int texture) { GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture); }
    public static void func_179103_j(int mode) { GL11.glShadeModel(mode); }
    public static void func_179083_b(int x, int y, int width, int height) { GL11.glViewport(x, y, width, height); }
    public static void func_179135_a(boolean r, boolean g, boolean b, boolean a) { GL11.glColorMask(r, g, b, a); }
    public static void func_179128_n(int mode) { GL11.glMatrixMode(mode); }
    public static void func_179096_D() { GL11.glLoadIdentity(); }
    public static void func_179131_c(float r, float g, float b, float a) { GL11.glColor4f(r, g, b, a); }
}
