// Stand-in for the game host: one part of an entity model, its boxes and child parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h;
    public float field_78800_c, field_78797_d, field_78798_e;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    public List<ModelRenderer> field_78805_m;
    public final List<float[]> boxes = new ArrayList<>();
    private int texWidth, texHeight;

    /**
     * Texture offsets are ignored here, whereas the game's part uses them to place each box on the
     * texture.
     */
    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        texWidth = model.field_78090_t;
        texHeight = model.field_78089_u;
    }

    public ModelRenderer(ModelBase model) { this(model, 0, 0); }

    public void func_78790_a(float x, float y, float z, int w, int h, int d, float scale) { boxes.add(new float[]{x - scale, y - scale, z - scale, x + w + scale, y + h + scale, z + d + scale}); }

    public void func_78793_a(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; }

    public ModelRenderer func_78787_b(int width, int height) { texWidth = width; texHeight = height; return this; }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) field_78805_m = new ArrayList<>();
        field_78805_m.add(child);
    }
}
