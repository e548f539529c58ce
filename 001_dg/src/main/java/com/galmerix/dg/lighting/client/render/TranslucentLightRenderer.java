/*
 * Draws the translucent block layer through a water-lighting shader into an offscreen color
 * texture, then blends that texture back over the scene. prepare captures the bound framebuffers
 * and viewport and copies the scene color into an ambient texture. When no opaque depth texture is
 * supplied, it also copies scene depth into a private texture. It then renders the translucent
 * layer into the layers texture and restores the caller's target on exit. composite draws only
 * after a prepare whose translucent draw returned a positive count. GL objects are created lazily
 * on the first prepare, and close deletes them so that a later prepare builds them again.
 */
package com.galmerix.dg.lighting.client.render;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.vector.Matrix4f;

final class TranslucentLightRenderer implements AutoCloseable {
  /**
   * Scratch buffer for uploading the inverse view matrix; it is cleared before and flipped after
   * each store.
   */
  private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
  /**
   * Uniform locations of element 0 of the eight per-light arrays, in the same order as the names
   * in initialize and the first eight entries of the buffers passed to prepare.
   */
  private final int[] locations = new int[8];
  private ShaderProgram shader;
  private ShaderProgram composite;
  /**
   * GL object names; zero means not created, which close relies on.
   */
  private int framebuffer;
  private int layersTexture;
  private int ambientTexture;
  private int depthTexture;
  /**
   * Size of the layers and ambient textures, and the size of every copy from the scene.
   */
  private int width;
  private int height;
  /**
   * Tracked apart from width and height because the private depth texture is only copied when no
   * opaque depth texture is passed, so its size can lag behind.
   */
  private int depthWidth;
  private int depthHeight;
  /**
   * Whether the ambient texture currently has float (RGBA16F) storage.
   */
  private boolean hdr;
  private boolean prepared;

  void prepare(Minecraft minecraft, float partialTicks, int lightCount, FloatBuffer[] buffers,
               int shadowTexture, Matrix4f view, boolean shaderpacks, int opaqueDepthTexture,
               TileShadowAtlas tileShadows) throws IOException {
    // Cleared first, so that a throw or early return leaves composite doing nothing.
    prepared = false;
    if (!OpenGlHelper.field_148823_f) {
      throw new IllegalStateException("DG water lighting requires framebuffer object support");
    }
    // Scene depth must not be multisampled.
    if (GL11.glGetInteger(GL13.GL_SAMPLES) > 1) {
      throw new IllegalStateException("DG water lighting requires resolved, single-sample scene depth");
    }
    // Shaderpack mode allocates the ambient texture as RGBA16F, which needs GL 3.0 or the float
    // texture extension.
    if (shaderpacks
        && !GLContext.getCapabilities().OpenGL30
        && !GLContext.getCapabilities().GL_ARB_texture_float) {
      throw new IllegalStateException("DG shaderpack water lighting requires HDR texture support");
    }

    // Resources close in reverse order, so the target framebuffers and viewport are restored
    // before the RenderState is closed.
    try (RenderState state = new RenderState(); TargetState target = new TargetState()) {
      if (shader == null) {
        initialize(minecraft);
      }
      // GL_VIEWPORT is x, y, width, height; a zero-sized viewport returns with prepared still
      // false.
      final int currentWidth = target.viewport.get(2);
      final int currentHeight = target.viewport.get(3);
      if (currentWidth <= 0 || currentHeight <= 0) {
        return;
      }
      // Passing a null buffer allocates storage without uploading data. For example, turning on
      // shaderpacks at the same 1920x1080 size reallocates the ambient texture as RGBA16F/float,
      // while the layers texture stays RGBA8.
      if (width != currentWidth || height != currentHeight || hdr != shaderpacks) {
        width = currentWidth;
        height = currentHeight;
        hdr = shaderpacks;
        GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
        GlStateManager.func_179144_i(layersTexture);
        GL11.glTexImage2D(
            GL11.GL_TEXTURE_2D,
            0,
            GL11.GL_RGBA8,
            width,
            height,
            0,
            GL11.GL_RGBA,
            GL11.GL_UNSIGNED_BYTE,
            (ByteBuffer) null);
        GlStateManager.func_179144_i(ambientTexture);
        GL11.glTexImage2D(
            GL11.GL_TEXTURE_2D,
            0,
            shaderpacks ? GL30.GL_RGBA16F : GL11.GL_RGBA8,
            width,
            height,
            0,
            GL11.GL_RGBA,
            shaderpacks ? GL11.GL_FLOAT : GL11.GL_UNSIGNED_BYTE,
            (ByteBuffer) null);
      }

      // Reading from the draw framebuffer makes the copy take the image being drawn, even when the
      // caller had a different read binding; TargetState.close puts the old read binding back.
      if (target.split) {
        OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, target.draw);
      }
      final int previousReadBuffer = GL11.glGetInteger(GL11.GL_READ_BUFFER);
      try {
        // For a non-default framebuffer, reads from the same attachment point that layersTexture
        // is attached to below; the old read buffer is restored in the finally block.
        if (target.draw != 0) {
          GL11.glReadBuffer(OpenGlHelper.field_153200_g);
        }
        GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
        GlStateManager.func_179144_i(ambientTexture);
        // Copies width x height texels from the viewport origin into texel (0,0).
        GL11.glCopyTexSubImage2D(
            GL11.GL_TEXTURE_2D,
            0,
            0,
            0,
            target.viewport.get(0),
            target.viewport.get(1),
            width,
            height);
      } finally {
        GL11.glReadBuffer(previousReadBuffer);
      }

      if (opaqueDepthTexture == 0) {
        GlStateManager.func_179144_i(depthTexture);
        // Same size reuses the storage. Otherwise glCopyTexImage2D reallocates it as 24-bit depth;
        // for example, after a resize from 800x600 to 1024x768, the first frame reallocates and
        // records 1024x768.
        if (depthWidth == width && depthHeight == height) {
          GL11.glCopyTexSubImage2D(
              GL11.GL_TEXTURE_2D,
              0,
              0,
              0,
              target.viewport.get(0),
              target.viewport.get(1),
              width,
              height);
        } else {
          GL11.glCopyTexImage2D(
              GL11.GL_TEXTURE_2D,
              0,
              GL14.GL_DEPTH_COMPONENT24,
              target.viewport.get(0),
              target.viewport.get(1),
              width,
              height,
              0);
          depthWidth = width;
          depthHeight = height;
        }
      }

      // Attaches layersTexture to the private framebuffer and checks completeness before anything
      // is drawn into it.
      OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
      OpenGlHelper.func_153188_a(
          OpenGlHelper.field_153198_e,
          OpenGlHelper.field_153200_g,
          GL11.GL_TEXTURE_2D,
          layersTexture,
          0);
      GL11.glDrawBuffer(OpenGlHelper.field_153200_g);
      if (OpenGlHelper.func_153167_i(OpenGlHelper.field_153198_e)
          != OpenGlHelper.field_153202_i) {
        throw new IllegalStateException("DG water light framebuffer is incomplete");
      }
      // Viewport at the texture origin, no scissor and all color channels writable, so the clear
      // covers the whole texture. Transparent black leaves untouched pixels with no effect under
      // the composite blend: src + dst*(1 - 0) = dst.
      GlStateManager.func_179083_b(0, 0, width, height);
      GL11.glDisable(GL11.GL_SCISSOR_TEST);
      GlStateManager.func_179135_a(true, true, true, true);
      GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);

      shader.bind();
      matrix.clear();
      Matrix4f.invert(view, null).store(matrix);
      matrix.flip();
      GL20.glUniformMatrix4(shader.uniform("inverseView"), false, matrix);
      GL20.glUniform2f(shader.uniform("screenSize"), width, height);
      GL20.glUniform1i(shader.uniform("lightCount"), lightCount);
      tileShadows.uniforms(shader, buffers[9]);
      // Upload type depends on the slot: slots 0 to 4 are vec4 arrays, slot 5 is vec3 and slots 6
      // and 7 are single floats.
      for (int index = 0; index < locations.length; index++) {
        if (index >= 6) {
          GL20.glUniform1(locations[index], buffers[index]);
        } else if (index == 5) {
          GL20.glUniform3(locations[index], buffers[index]);
        } else {
          GL20.glUniform4(locations[index], buffers[index]);
        }
      }
      final String[] textures = new String[]{
        "minecraft:blocks/water_still",
        "minecraft:blocks/water_flow",
        "minecraft:blocks/water_overlay"
      };
      // Four sprite coordinates per water texture are looked up from the atlas on each call, so
      // they follow the current atlas.
      for (int index = 0; index < textures.length; index++) {
        TextureAtlasSprite sprite =
            minecraft.func_147117_R().func_110572_b(textures[index]);
        GL20.glUniform4f(
            shader.uniform("waterSprites[" + index + "]"),
            sprite.func_94209_e(),
            sprite.func_94206_g(),
            sprite.func_94212_f(),
            sprite.func_94210_h());
      }

      // Units 3 and 2 match the sceneDepth and shadows sampler values set in initialize; unit 0,
      // the terrain sampler, is left active for the draw.
      GlStateManager.func_179138_g(GL13.GL_TEXTURE3);
      GlStateManager.func_179144_i(
          opaqueDepthTexture == 0 ? depthTexture : opaqueDepthTexture);
      GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
      GlStateManager.func_179144_i(shadowTexture);
      GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
      minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
      GlStateManager.func_179097_i();
      GlStateManager.func_179132_a(false);
      GlStateManager.func_179118_c();
      GlStateManager.func_179106_n();
      GlStateManager.func_179089_o();
      GlStateManager.func_179147_l();
      // ONE / ONE_MINUS_SRC_ALPHA for color and alpha: each fragment is laid over what is already
      // there. For example, (0.5,0,0,0.5) over the cleared texture, then (0,0.4,0,0.4), gives
      // (0.3,0.4,0,0.7).
      GlStateManager.func_179120_a(
          GL11.GL_ONE,
          GL11.GL_ONE_MINUS_SRC_ALPHA,
          GL11.GL_ONE,
          GL11.GL_ONE_MINUS_SRC_ALPHA);
      GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
      GlStateManager.func_179103_j(GL11.GL_SMOOTH);
      Entity viewEntity = minecraft.func_175606_aa();
      // Draws the translucent layer with the lighting shader bound; composite is enabled only when
      // this returns a positive count.
      prepared =
          minecraft.field_71438_f.func_174977_a(BlockRenderLayer.TRANSLUCENT, partialTicks, 0, viewEntity) > 0;
    }
  }

  /**
   * Blends onto whatever framebuffer and viewport are bound when it is called; prepare has already
   * restored the caller's ones.
   */
  void composite() {
    if (!prepared) {
      return;
    }
    try (RenderState state = new RenderState()) {
      composite.bind();
      // Units 1 and 0 match the ambient and layers samplers fixed in initialize.
      GlStateManager.func_179138_g(GL13.GL_TEXTURE1);
      GlStateManager.func_179144_i(ambientTexture);
      GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
      GlStateManager.func_179144_i(layersTexture);
      GlStateManager.func_179097_i();
      GlStateManager.func_179132_a(false);
      GlStateManager.func_179118_c();
      GlStateManager.func_179129_p();
      GlStateManager.func_179106_n();
      GlStateManager.func_179147_l();
      // Color uses premultiplied over; alpha factors ZERO / ONE keep the destination alpha
      // unchanged.
      GlStateManager.func_179120_a(
          GL11.GL_ONE,
          GL11.GL_ONE_MINUS_SRC_ALPHA,
          GL11.GL_ZERO,
          GL11.GL_ONE);
      GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
      // Corners span -1..1 with texture coordinates 0..1, covering the whole texture once.
      GL11.glBegin(GL11.GL_QUADS);
      GL11.glTexCoord2f(0.0F, 0.0F);
      GL11.glVertex2f(-1.0F, -1.0F);
      GL11.glTexCoord2f(1.0F, 0.0F);
      GL11.glVertex2f(1.0F, -1.0F);
      GL11.glTexCoord2f(1.0F, 1.0F);
      GL11.glVertex2f(1.0F, 1.0F);
      GL11.glTexCoord2f(0.0F, 1.0F);
      GL11.glVertex2f(-1.0F, 1.0F);
      GL11.glEnd();
    }
    // Reset so a second composite without a new prepare draws nothing.
    prepared = false;
  }

  /**
   * Sampler units are program state, so they are set once here after binding. Texture storage is
   * left for prepare, which allocates it because width starts at 0.
   */
  private void initialize(Minecraft minecraft) throws IOException {
    shader = new ShaderProgram(
        ShaderProgram.read(minecraft, "terrain.vert"),
        ShaderProgram.read(minecraft, "translucent.frag"));
    composite = new ShaderProgram(
        ShaderProgram.read(minecraft, "entity_composite.vert"),
        ShaderProgram.read(minecraft, "translucent_composite.frag"));
    composite.bind();
    GL20.glUniform1i(composite.uniform("layers"), 0);
    GL20.glUniform1i(composite.uniform("ambient"), 1);

    shader.bind();
    final String[] names = new String[]{
      "lightPositionRange", "lightDirectionOuter", "lightColorInner",
      "shadowPositionRange", "shadowDirectionTan", "shadowRight",
      "lightAtCamera", "lightLensStrength"
    };
    for (int index = 0; index < names.length; index++) {
      // Each array's element-0 location is stored; a buffer upload there fills consecutive
      // elements.
      locations[index] = shader.uniform(names[index] + "[0]");
    }
    GL20.glUniform1i(shader.uniform("terrain"), 0);
    GL20.glUniform1i(shader.uniform("shadows"), 2);
    GL20.glUniform1i(shader.uniform("sceneDepth"), 3);

    layersTexture = newTexture();
    ambientTexture = newTexture();
    depthTexture = newTexture();
    framebuffer = OpenGlHelper.func_153165_e();
    LogManager.getLogger("DarknessGroundsLighting").info(
        "DG water lighting shader ready: surface and translucent composition");
  }

  /**
   * Nearest filtering and clamped edges; with a non-mipmap min filter the texture is usable with
   * only level 0.
   */
  private static int newTexture() {
    final int texture = GlStateManager.func_179146_y();
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179144_i(texture);
    GL11.glTexParameteri(
        GL11.GL_TEXTURE_2D,
        GL11.GL_TEXTURE_MIN_FILTER,
        GL11.GL_NEAREST);
    GL11.glTexParameteri(
        GL11.GL_TEXTURE_2D,
        GL11.GL_TEXTURE_MAG_FILTER,
        GL11.GL_NEAREST);
    GL11.glTexParameteri(
        GL11.GL_TEXTURE_2D,
        GL11.GL_TEXTURE_WRAP_S,
        GL12.GL_CLAMP_TO_EDGE);
    GL11.glTexParameteri(
        GL11.GL_TEXTURE_2D,
        GL11.GL_TEXTURE_WRAP_T,
        GL12.GL_CLAMP_TO_EDGE);
    return texture;
  }

  /** Captures the bound framebuffers and viewport and restores them on close. */
  private static final class TargetState implements AutoCloseable {
    /**
     * Only the first four ints (x, y, width, height) are read.
     */
    final IntBuffer viewport = BufferUtils.createIntBuffer(16);
    /**
     * True when separate read and draw framebuffer bindings exist; without them, read is taken to
     * equal draw.
     */
    final boolean split = GLContext.getCapabilities().OpenGL30
        || GLContext.getCapabilities().GL_ARB_framebuffer_object
        || GLContext.getCapabilities().GL_EXT_framebuffer_blit;
    final int draw;
    final int read;

    TargetState() {
      draw = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
      read = split ? GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING) : draw;
      GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
    }

    @Override
    public void close() {
      if (split) {
        OpenGlHelper.func_153171_g(GL30.GL_DRAW_FRAMEBUFFER, draw);
        OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, read);
      } else {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, draw);
      }
      GlStateManager.func_179083_b(
          viewport.get(0),
          viewport.get(1),
          viewport.get(2),
          viewport.get(3));
    }
  }

  @Override
  public void close() {
    if (shader != null) {
      shader.close();
    }
    if (composite != null) {
      composite.close();
    }
    composite = null;
    shader = null;
    if (framebuffer != 0) {
      OpenGlHelper.func_153174_h(framebuffer);
    }
    if (layersTexture != 0) {
      GlStateManager.func_179150_h(layersTexture);
    }
    if (ambientTexture != 0) {
      GlStateManager.func_179150_h(ambientTexture);
    }
    if (depthTexture != 0) {
      GlStateManager.func_179150_h(depthTexture);
    }
    framebuffer = 0;
    layersTexture = 0;
    ambientTexture = 0;
    depthTexture = 0;
    width = 0;
    height = 0;
    depthWidth = 0;
    depthHeight = 0;
    prepared = false;
  }
}
