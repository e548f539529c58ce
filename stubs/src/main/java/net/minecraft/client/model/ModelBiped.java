// Stand-in for the game host: the humanoid model, with head, body, arms and legs.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW }

    public ModelRenderer field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k;
    public ArmPose field_187075_l = ArmPose.EMPTY, field_187076_m = ArmPose.EMPTY;
    public boolean field_78117_n;

    public ModelBiped() { this(0.0F); }

    public ModelBiped(float modelSize) { this(modelSize, 0.0F, 64, 32); }

    /**
     * yOffset is ignored and no part gets a rotation point, so every part sits at the origin,
     * while the game places head and limbs apart.
     */
    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = part(-4, -8, -4, 8, 8, 8, modelSize);
        field_178720_f = part(-4, -8, -4, 8, 8, 8, modelSize + 0.5F);
        field_78115_e = part(-4, 0, -2, 8, 12, 4, modelSize);
        field_178723_h = part(-3, -2, -2, 4, 12, 4, modelSize);
        // The game mirrors the left arm and leg, but here neither is mirrored.
        field_178724_i = part(-1, -2, -2, 4, 12, 4, modelSize);
        field_178721_j = part(-2, 0, -2, 4, 12, 4, modelSize);
        field_178722_k = part(-2, 0, -2, 4, 12, 4, modelSize);
    }

    private ModelRenderer part(float x, float y, float z, int w, int h, int d, float size) {
        ModelRenderer part = new ModelRenderer(this);
        part.func_78790_a(x, y, z, w, h, d, size);
        return part;
    }

    /** The parts in the order the game names them, with their names, for the launcher's report. */
    public java.util.Map<String, ModelRenderer> parts() {
        java.util.Map<String, ModelRenderer> map = new java.util.LinkedHashMap<>();
        map.put("head", field_78116_c);
        map.put("headwear", field_178720_f);
        map.put("body", field_78115_e);
        map.put("rightArm", field_178723_h);
        map.put("leftArm", field_178724_i);
        map.put("rightLeg", field_178721_j);
        map.put("leftLeg", field_178722_k);
        return map;
    }
}
