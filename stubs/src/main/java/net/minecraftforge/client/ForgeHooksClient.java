// Stand-in for the game host: sets the block layer and render pass that MinecraftForgeClient reports.
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class ForgeHooksClient {
    public static void setRenderLayer(BlockRenderLayer layer) { MinecraftForgeClient.renderLayer = layer; }

    public static void setRenderPass(int pass) { MinecraftForgeClient.renderPass = pass; }
}
