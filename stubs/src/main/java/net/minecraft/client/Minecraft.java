// Stand-in for the game host: the client. Its world is a view of the server's; its player is the local player.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;

public class Minecraft {
    private static Minecraft instance;

    public WorldClient field_71441_e;
    public EntityPlayerMP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    private final RenderItem renderItem = new RenderItem();
    private final SimpleReloadableResourceManager resourceManager;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> scheduled = new ConcurrentLinkedQueue<>();

    public Minecraft(SimpleReloadableResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public RenderItem func_175599_af() { return renderItem; }

    public IReloadableResourceManager func_110442_L() { return resourceManager; }

    public SimpleReloadableResourceManager resources() { return resourceManager; }

    public Entity func_175606_aa() { return field_71439_g; }

    /** Runs the task now on the client thread, or queues it for the client thread's next turn. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else scheduled.add(task);
        return Futures.immediateFuture(null);
    }

    /** A packet from the server, read on the client's next tick. */
    public void receive(Runnable packet) { scheduled.add(packet); }

    /** The client's turn: packets that arrived and tasks queued from other threads. */
    public void runScheduled() {
        for (Runnable task; (task = scheduled.poll()) != null; ) task.run();
    }

    private final TextureMap textureMap = new TextureMap();
    private final TextureManager textureManager = new TextureManager(textureMap);
    public final RenderGlobal field_71438_f = new RenderGlobal();
    private final RenderManager renderManager = new RenderManager();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();

    public TextureManager func_110434_K() { return textureManager; }

    public TextureMap func_147117_R() { return textureMap; }

    public RenderManager func_175598_ae() { return renderManager; }

    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
}
