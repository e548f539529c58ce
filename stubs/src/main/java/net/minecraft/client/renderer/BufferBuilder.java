// Stand-in for the game host: collects vertex positions between begin and finish, for its Tessellator to draw.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;
import org.lwjgl.opengl.GL11;

public class BufferBuilder {
    private double[] positions;
    private int count, mode;
    private boolean building;
    private double x, y, z, offsetX, offsetY, offsetZ;

    /**
     * The capacity argument is ignored: positions start with room for 256 vertices and double when
     * full, and only positions are kept, with no colour or texture elements.
     */
    public BufferBuilder(int capacity) { positions = new double[3 * 256]; }

    public void func_181668_a(int mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.mode = mode;
        count = 0;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        this.x = x + offsetX; this.y = y + offsetY; this.z = z + offsetZ;
        return this;
    }

    public void func_181675_d() {
        if (count * 3 + 3 > positions.length) positions = java.util.Arrays.copyOf(positions, positions.length * 2);
        positions[count * 3] = x; positions[count * 3 + 1] = y; positions[count * 3 + 2] = z;
        count++;
    }

    public void func_178969_c(double x, double y, double z) { offsetX = x; offsetY = y; offsetZ = z; }

    public void func_178977_d() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    public void func_178965_a() { count = 0; }

    /** Draws the finished vertices in immediate mode. */
    void draw() {
        GL11.glBegin(mode);
        for (int i = 0; i < count; i++) GL11.glVertex3d(positions[i * 3], positions[i * 3 + 1], positions[i * 3 + 2]);
        GL11.glEnd();
    }
}
