// Stand-in for the game host: a vertex buffer and its draw call.
package net.minecraft.client.renderer;

public class Tessellator {
    private final BufferBuilder buffer;

    public Tessellator(int capacity) { buffer = new BufferBuilder(capacity); }

    public BufferBuilder func_178180_c() { return buffer; }

    public void func_78381_a() {
        buffer.func_178977_d();
        buffer.draw();
        buffer.func_178965_a();
    }
}
