// Stand-in for the game host: the world renderer. It draws the blocks around the view entity as plain cubes, one
// layer at a time, visible faces only, coloured by block and shaded by face, relative to the view entity's position.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.lwjgl.opengl.GL11;

/**
 * The layer draw replays only the faces that the last update collected, so nothing shows until
 * update has run, whereas the game builds textured geometry per chunk section from block models.
 */
public class RenderGlobal {
    /**
     * These are a fixed 32-block radius and 24-block vertical span, whereas the game follows the
     * render distance option.
     */
    static final int RADIUS = 32, DEPTH = 24;
    /** Corners of each face by EnumFacing order, counter-clockwise seen from outside; bit 4 x, 2 y, 1 z (set: max). */
    private static final int[][] CORNERS = {{0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}, {0, 1, 3, 2}, {4, 6, 7, 5}};
    private static final float[] SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};
    private static final Map<String, Integer> COLORS = new HashMap<>();
    static {
        String[] colors = {"grass", "5d9b3a", "dirt", "866043", "stone", "7f7f7f", "sand", "dbd3a0", "water", "3050c0", "leaves", "3a7a2a",
            "planks", "9c7f4e", "log", "6b5130", "glass", "c0e0f0", "bedrock", "404040", "netherrack", "703030", "end_stone", "dde0a0"};
        for (int i = 0; i < colors.length; i += 2) COLORS.put(colors[i], Integer.parseInt(colors[i + 1], 16));
    }

    /** Per layer: faces as 12 world coordinates (4 corners) and a colour. */
    private final Map<BlockRenderLayer, List<double[]>> faces = new EnumMap<>(BlockRenderLayer.class);

    public static double[][] corners(EnumFacing face, AxisAlignedBB box) {
        double[][] result = new double[4][];
        for (int i = 0; i < 4; i++) {
            int c = CORNERS[face.ordinal()][i];
            result[i] = new double[]{(c & 4) != 0 ? box.field_72336_d : box.field_72340_a, (c & 2) != 0 ? box.field_72337_e : box.field_72338_b, (c & 1) != 0 ? box.field_72334_f : box.field_72339_c};
        }
        return result;
    }

    private static void face(double[] xyz, int rgb, float shade, float alpha) {
        GL11.glColor4f((rgb >> 16 & 255) / 255F * shade, (rgb >> 8 & 255) / 255F * shade, (rgb & 255) / 255F * shade, alpha);
        for (int i = 0; i < 4; i++) {
            GL11.glTexCoord2f(i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0);
            GL11.glVertex3d(xyz[i * 3], xyz[i * 3 + 1], xyz[i * 3 + 2]);
        }
    }

    /** Draws a box (coordinates relative to the camera) with the bound texture. */
    public static void drawBox(AxisAlignedBB box, int rgb) {
        GL11.glBegin(GL11.GL_QUADS);
        for (EnumFacing f : EnumFacing.values()) {
            double[][] c = corners(f, box);
            face(new double[]{c[0][0], c[0][1], c[0][2], c[1][0], c[1][1], c[1][2], c[2][0], c[2][1], c[2][2], c[3][0], c[3][1], c[3][2]}, rgb, SHADE[f.ordinal()], 1);
        }
        GL11.glEnd();
    }

    /** Collects the visible block faces around the view entity, for this frame's draws. */
    public void update(World world, Entity view) {
        faces.clear();
        for (BlockRenderLayer layer : BlockRenderLayer.values()) faces.put(layer, new ArrayList<>());
        BlockPos centre = new BlockPos(view);
        for (int x = centre.func_177958_n() - RADIUS; x <= centre.func_177958_n() + RADIUS; x++)
            for (int z = centre.func_177952_p() - RADIUS; z <= centre.func_177952_p() + RADIUS; z++)
                for (int y = Math.max(0, centre.func_177956_o() - DEPTH); y <= Math.min(255, centre.func_177956_o() + DEPTH); y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = world.func_180495_p(pos);
                    if (state.func_185904_a() == Material.field_151579_a) continue;
                    BlockRenderLayer layer = BlockRenderLayer.SOLID;
                    // Only the last layer that accepts the block keeps its faces, whereas the
                    // game's chunk builder draws a block in every layer it accepts.
                    for (BlockRenderLayer l : BlockRenderLayer.values()) if (state.func_177230_c().canRenderInLayer(state, l)) layer = l;
                    AxisAlignedBB box = state.func_185900_c(world, pos).func_186670_a(pos);
                    int rgb = COLORS.getOrDefault(state.func_177230_c().getRegistryName().func_110623_a(), 0x909090);
                    for (EnumFacing f : EnumFacing.values()) {
                        IBlockState next = world.func_180495_p(pos.func_177972_a(f));
                        if (next.func_185914_p() || next.func_177230_c() == state.func_177230_c() && !state.func_185914_p()) continue;
                        double[] face = new double[13];
                        double[][] c = corners(f, box);
                        for (int i = 0; i < 12; i++) face[i] = c[i / 3][i % 3];
                        face[12] = f.ordinal() << 24 | rgb;
                        faces.get(layer).add(face);
                    }
                }
    }

    /** Draws one layer's faces relative to the entity's position; answers how many faces it drew. */
    public int func_174977_a(BlockRenderLayer layer, double partialTicks, int pass, Entity entity) {
        List<double[]> list = faces.getOrDefault(layer, new ArrayList<>());
        double ox = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double oy = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double oz = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] f : list) {
            double[] xyz = new double[12];
            for (int i = 0; i < 12; i++) xyz[i] = f[i] - (i % 3 == 0 ? ox : i % 3 == 1 ? oy : oz);
            int packed = (int) f[12];
            // Translucent faces get a fixed alpha of 0.6 instead of the texture's alpha.
            face(xyz, packed & 0xffffff, SHADE[packed >>> 24], layer == BlockRenderLayer.TRANSLUCENT ? 0.6F : 1.0F);
        }
        GL11.glEnd();
        // This counts faces, whereas the game's method counts the chunk sections it drew.
        return list.size();
    }
}
