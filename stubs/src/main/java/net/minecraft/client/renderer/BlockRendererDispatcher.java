// Stand-in for the game host: every block's model is its box, one white quad a face (in the block vertex format).
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class BlockRendererDispatcher {
    /**
     * The game looks the state up among its baked models; this stub always builds a box model from
     * the state's bounds, with the sprite named missingno.
     */
    public IBakedModel func_184389_a(IBlockState state) {
        AxisAlignedBB box = state.func_185900_c(null, BlockPos.field_177992_a);
        TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b("missingno");
        return new IBakedModel() {
            @Override public List<BakedQuad> func_188616_a(IBlockState s, EnumFacing side, long rand) {
                if (side == null) return Collections.emptyList();
                int[] data = new int[28];
                double[][] corners = RenderGlobal.corners(side, box);
                for (int i = 0; i < 4; i++) {
                    for (int k = 0; k < 3; k++) data[i * 7 + k] = Float.floatToRawIntBits((float) corners[i][k]);
                    data[i * 7 + 3] = -1;
                    data[i * 7 + 4] = Float.floatToRawIntBits(i == 1 || i == 2 ? sprite.func_94212_f() : sprite.func_94209_e());
                    data[i * 7 + 5] = Float.floatToRawIntBits(i >= 2 ? sprite.func_94210_h() : sprite.func_94206_g());
                }
                return Collections.singletonList(new BakedQuad(data, sprite, DefaultVertexFormats.field_176600_a));
            }

            @Override public boolean func_188618_c() { return false; }
        };
    }
}
