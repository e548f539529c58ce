// Stand-in for the game host: draws the model of one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.tileentity.TileEntity;

public class TileEntitySpecialRenderer<T extends TileEntity> {
    public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}

    public void renderTileEntityFast(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha, BufferBuilder buffer) {}
}
