// Stand-in for the game host: the client's frame. The `render FILE.png` action draws one night frame from the local
// player's eyes into an offscreen GL target (an LWJGL Pbuffer context, made on the first frame, drawing into a
// framebuffer object): a dark sky, the world's blocks and entities, dimmed for the night, then RenderWorldLastEvent;
// it then reads the pixels and saves them as a PNG.
package standin;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.apache.logging.log4j.LogManager;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.Pbuffer;
import org.lwjgl.opengl.PixelFormat;

/**
 * Draws a single frame with fixed partial ticks of 1 and a flat multiply for night, much less than
 * the game's frame: there is no sky dome, fog, clouds, weather, particles, block entities, held
 * hand or lightmap, and every live entity is drawn without frustum culling.
 */
public final class Renderer {
    public static final int WIDTH = 480, HEIGHT = 320;
    private static final float FOV = 70, NEAR = 0.05F, FAR = 256;
    /** The sky before the night dims it, and the night's dimming of everything drawn. */
    private static final float[] SKY = {0.15F, 0.2F, 0.45F}, NIGHT = {0.12F, 0.12F, 0.16F};
    private static Pbuffer context;
    private static int framebuffer;

    private Renderer() {}

    static void register() {
        Game.ACTIONS.put("render", (g, a) -> {
            Game.need(a, 1, "render FILE.png");
            if (g.client() == null) g.print("[error] frames are drawn by a client; there is none on a dedicated server");
            else if (!g.isLocal(g.acting())) g.print("[error] only the local player's client draws frames");
            else {
                File file = new File(a[0]).getAbsoluteFile();
                ImageIO.write(frame(g.client()), "png", file);
                g.print("[render] " + file + " (" + WIDTH + "x" + HEIGHT + ")");
            }
        });
    }

    /** Makes the GL context current, creating it and its framebuffer on the first frame. */
    private static void context() throws Exception {
        if (context != null) {
            context.makeCurrent();
            return;
        }
        if (System.getenv("DISPLAY") == null) throw new IllegalStateException("no X display to draw with: start Xvfb and set DISPLAY");
        context = new Pbuffer(16, 16, new PixelFormat(8, 24, 0), null);
        context.makeCurrent();
        OpenGlHelper.init();
        framebuffer = GL30.glGenFramebuffers();
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
        int color = GL30.glGenRenderbuffers(), depth = GL30.glGenRenderbuffers();
        GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, color);
        GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL11.GL_RGBA8, WIDTH, HEIGHT);
        GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL30.GL_RENDERBUFFER, color);
        GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, depth);
        GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL14.GL_DEPTH_COMPONENT24, WIDTH, HEIGHT);
        GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, depth);
        if (GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER) != GL30.GL_FRAMEBUFFER_COMPLETE) throw new IllegalStateException("the frame's framebuffer is incomplete");
        LogManager.getLogger("Client").info("GL context: {} ({})", GL11.glGetString(GL11.GL_VERSION), GL11.glGetString(GL11.GL_RENDERER));
    }

    /** Handles what reached the client, as its loop does before each frame, draws the frame and returns its pixels. */
    static BufferedImage frame(Minecraft mc) throws Exception {
        mc.runScheduled();
        context();
        Entity view = mc.func_175606_aa();
        RenderGlobal world = mc.field_71438_f;
        float partialTicks = 1.0F;
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebuffer);
        GL11.glViewport(0, 0, WIDTH, HEIGHT);
        GL11.glClearColor(SKY[0], SKY[1], SKY[2], 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // The camera: a perspective, turned by the view's pitch and yaw and raised to its eyes. The world is drawn
        // relative to the view entity's position.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        double h = NEAR * Math.tan(Math.toRadians(FOV / 2));
        GL11.glFrustum(-h * WIDTH / HEIGHT, h * WIDTH / HEIGHT, -h, h, NEAR, FAR);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(view.field_70125_A, 1, 0, 0);
        GL11.glRotatef(view.field_70177_z + 180, 0, 1, 0);
        GL11.glTranslatef(0, -view.func_70047_e(), 0);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        world.update(mc.field_71441_e, view);
        for (BlockRenderLayer layer : new BlockRenderLayer[]{BlockRenderLayer.SOLID, BlockRenderLayer.CUTOUT_MIPPED, BlockRenderLayer.CUTOUT})
            world.func_174977_a(layer, partialTicks, 0, view);
        List<Entity> entities;
        synchronized (mc.field_71441_e.field_72996_f) {
            entities = new ArrayList<>(mc.field_71441_e.field_72996_f);
        }
        for (Entity e : entities) {
            if (e == view && mc.field_71474_y.field_74320_O == 0 || e.field_70128_L) continue;
            @SuppressWarnings("unchecked") net.minecraft.client.renderer.entity.Render<Entity> render = (net.minecraft.client.renderer.entity.Render<Entity>) mc.func_175598_ae().func_78713_a(e);
            render.func_76986_a(e, e.field_70165_t - view.field_70165_t, e.field_70163_u - view.field_70163_u, e.field_70161_v - view.field_70161_v, e.field_70177_z, partialTicks);
        }
        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        world.func_174977_a(BlockRenderLayer.TRANSLUCENT, partialTicks, 0, view);
        night();
        GL11.glColor4f(1, 1, 1, 1);
        // Handlers run after the dimming, so what they draw shows at full brightness, whereas in
        // the game the event follows the world, weather and particles and comes before the held
        // hand is drawn.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(world, partialTicks));
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) LogManager.getLogger("Client").error("GL error {} after the frame", error);
        return pixels();
    }

    /** Multiplies everything drawn by the night's colour, leaving depth and the camera as they were. */
    private static void night() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_SRC_COLOR);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glColor4f(NIGHT[0], NIGHT[1], NIGHT[2], 1);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(-1, -1);
        GL11.glVertex2f(1, -1);
        GL11.glVertex2f(1, 1);
        GL11.glVertex2f(-1, 1);
        GL11.glEnd();
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    private static BufferedImage pixels() {
        ByteBuffer buffer = BufferUtils.createByteBuffer(WIDTH * HEIGHT * 4);
        GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, framebuffer);
        GL11.glReadBuffer(GL30.GL_COLOR_ATTACHMENT0);
        GL11.glReadPixels(0, 0, WIDTH, HEIGHT, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < HEIGHT; y++)
            for (int x = 0; x < WIDTH; x++) {
                int i = ((HEIGHT - 1 - y) * WIDTH + x) * 4;
                image.setRGB(x, y, (buffer.get(i) & 255) << 16 | (buffer.get(i + 1) & 255) << 8 | buffer.get(i + 2) & 255);
            }
        return image;
    }
}
