// Stand-in for the game host: the camera's view volume, from the current GL projection and modelview matrices.
package net.minecraft.client.renderer.culling;

import java.nio.FloatBuffer;
import net.minecraft.util.math.AxisAlignedBB;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class Frustum {
    private final float[][] planes = new float[6][];
    private double x, y, z;

    public Frustum() {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
        Matrix4f projection = new Matrix4f(), modelview = new Matrix4f();
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, buffer);
        projection.load(buffer);
        buffer.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buffer);
        modelview.load(buffer);
        Matrix4f m = Matrix4f.mul(projection, modelview, null);
        // Rows of the clip matrix; each plane is the last row plus or minus one of the others.
        float[][] rows = {{m.m00, m.m10, m.m20, m.m30}, {m.m01, m.m11, m.m21, m.m31}, {m.m02, m.m12, m.m22, m.m32}, {m.m03, m.m13, m.m23, m.m33}};
        for (int i = 0; i < 6; i++) {
            float sign = i % 2 == 0 ? 1 : -1;
            planes[i] = new float[4];
            for (int k = 0; k < 4; k++) planes[i][k] = rows[3][k] + sign * rows[i / 2][k];
        }
    }

    /** The camera position: boxes are given in world coordinates and drawn relative to it. */
    public void func_78547_a(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public boolean func_78546_a(AxisAlignedBB box) {
        for (float[] p : planes) {
            // The box corner furthest along the plane's normal must lie inside.
            double cx = (p[0] > 0 ? box.field_72336_d : box.field_72340_a) - x;
            double cy = (p[1] > 0 ? box.field_72337_e : box.field_72338_b) - y;
            double cz = (p[2] > 0 ? box.field_72334_f : box.field_72339_c) - z;
            if (p[0] * cx + p[1] * cy + p[2] * cz + p[3] < 0) return false;
        }
        return true;
    }
}
