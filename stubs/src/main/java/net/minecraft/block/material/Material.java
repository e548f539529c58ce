// Stand-in for the game host: what a block is made of.
package net.minecraft.block.material;

/**
 * Opacity is a constructor flag here, while the game derives it from translucency and movement
 * blocking.
 */
public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151578_c = new Material(true);
    public static final Material field_151575_d = new Material(true);
    public static final Material field_151584_j = new Material(false);
    public static final Material field_151585_k = new Material(false);
    public static final Material field_151586_h = new Material(false);
    public static final Material field_151592_s = new Material(false);

    private final boolean opaque;

    public Material(boolean opaque) { this.opaque = opaque; }

    public boolean func_76218_k() { return opaque; }

    public static final Material field_151588_w = new Material(false);
    public static final Material field_151569_G = new Material(false);
    public static final Material field_151582_l = new Material(false);
}
