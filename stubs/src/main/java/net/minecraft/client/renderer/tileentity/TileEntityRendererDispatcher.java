// Stand-in for the game host: the tile entity renderers by tile entity class (none of the parts binds one).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Nullable public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity tile) {
        return tile == null ? null : (TileEntitySpecialRenderer<T>) renderers.get(tile.getClass());
    }
}
