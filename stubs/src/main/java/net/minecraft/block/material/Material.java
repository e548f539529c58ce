// Stand-in for the game host: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(true, true);
    public static final Material field_151578_c = new Material(true, true);
    public static final Material field_151575_d = new Material(true, true);
    public static final Material field_151584_j = new Material(true, false);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151586_h = new Material(false, false);
    public static final Material field_151592_s = new Material(true, false);

    private final boolean solid, opaque;

    public Material(boolean solid, boolean opaque) { this.solid = solid; this.opaque = opaque; }

    public boolean func_76220_a() { return solid; }

    public boolean func_76218_k() { return opaque; }

    public boolean func_76230_c() { return solid; }

    public static final Material field_151588_w = new Material(true, false);
    public static final Material field_151569_G = new Material(false, false);
    public static final Material field_151582_l = new Material(false, false);
}
