// Stand-in for the game host: switches the fixed-function item lighting off.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
        GlStateManager.func_179140_f();
        GlStateManager.func_179122_b(0);
        GlStateManager.func_179122_b(1);
        GlStateManager.func_179119_h();
    }
}
