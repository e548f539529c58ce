// Stand-in for the game host: the block layer and render pass being drawn.
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class MinecraftForgeClient {
    static BlockRenderLayer renderLayer;
    static int renderPass = -1;

    public static BlockRenderLayer getRenderLayer() { return renderLayer; }

    public static int getRenderPass() { return renderPass; }
}
