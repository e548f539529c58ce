/*
 * Finds the living entities and tile entities near a camera origin that are in view and touched by
 * at least one spot light. It draws them again through a lighting shader into an offscreen colour
 * texture, then blends that texture over the caller's target with a full-screen quad. render
 * drives every step: it filters candidates, builds shaders and textures on the first lit frame
 * through initialize, sizes and clears the offscreen target in prepareTarget, and resets per-model
 * GL state with prepareModel before each draw. With a shader pack active, a second colour target
 * collects a visibility mask that the composite pass reads. close deletes the GL objects and
 * zeroes every size, so a later render rebuilds everything.
 */
package com.galmerix.dg.lighting.client.render;

import com.galmerix.dg.lighting.api.SpotLight;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderLivingEvent;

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

/**
 * GL object names stay 0 until created, and close deletes only the nonzero ones, so an unused
 * instance can be closed without harm.
 */
final class EntityLightRenderer implements AutoCloseable {
  /**
   * Reused 16-float buffer for the inverse view matrix; render clears it before each store and
   * flips it afterwards.
   */
  private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
  /**
   * Locations of the eight per-light uniform arrays, in the order of the names array in
   * initialize; render uploads values[index] to locations[index], so the caller's buffers must
   * follow that same order.
   */
  private final int[] locations = new int[8];
  private ShaderProgram shader;
  private ShaderProgram composite;
  private int framebuffer;
  private int colorTexture;
  private int depthTexture;
  /**
   * Size of depthTexture's current storage; a mismatch with the viewport forces a full
   * reallocating copy.
   */
  private int depthWidth;
  private int depthHeight;
  /**
   * Created only on the first shader-pack frame, with its own size fields because it is resized
   * only on shader-pack frames.
   */
  private int visibilityTexture;
  private int visibilityWidth;
  private int visibilityHeight;
  /**
   * Lists colour attachments 0 and 1 for glDrawBuffers when a shader pack needs both targets.
   */
  private final IntBuffer modelBuffers = BufferUtils.createIntBuffer(2);
  /**
   * Size of colorTexture's storage, also used for the model viewport and the screenSize uniform.
   */
  private int width;
  private int height;
  /**
   * Uniform locations looked up once in initialize; maskEnabled belongs to composite, the rest to
   * shader.
   */
  private int inverseView;
  private int hurtTint;
  private int screenSize;
  private int sceneDepthMode;
  private int maskEnabled;
  private int receiverModelKey;
  private int receiverModelMin;
  private int receiverModelMax;
  /**
   * True only while models are being replayed; a finally block in render clears it even when a
   * renderer throws.
   */
  private boolean replaying;
  /**
   * Tile renderer classes that threw during a replay; render skips them until close clears the
   * set.
   */
  private final Set<Class<?>> failedTileRenderers = new HashSet<>();
  private final Tessellator tileBatch = new Tessellator(0x20000);

  /**
   * Cancels the specials event only during a replay, so labels that living renderers draw do not
   * end up in the lighting target.
   */
  void suppressReplayName(RenderLivingEvent.Specials.Pre<?> event) {
    if (replaying) event.setCanceled(true);
  }

  /**
   * Expects values to hold at least ten buffers: 0–4 feed vec4 arrays, 5 a vec3 array, 6–7 float
   * arrays, and 9 the tile shadow atlas. An opaqueDepth of 0 means scene depth is copied from the
   * current target; any other value is sampled directly. Throws IllegalStateException on missing
   * framebuffer support, multisampling, an incomplete framebuffer or too few draw buffers.
   */
  void render(Minecraft minecraft, float partialTicks, List<SpotLight> lights,
      FloatBuffer[] values, int shadowTexture, Vec3d origin, Matrix4f view,
      boolean shaderPack, int opaqueDepth, TileShadowAtlas tileShadows) throws IOException {
    // The frustum gets the origin coordinates so that the world-space boxes below can be tested
    // against it.
    Frustum frustum = new Frustum();
    frustum.func_78547_a(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c);
    List<EntityLivingBase> entities = new ArrayList<>();
    // Skips non-living candidates and any that fail one of the chained checks. The camera entity
    // is skipped only when the settings field equals 0 and func_70608_bn is false.
    for (Entity candidate : minecraft.field_71441_e.field_72996_f) {
      if (!(candidate instanceof EntityLivingBase) || candidate.field_70128_L
          || candidate.func_82150_aj()
          || candidate.func_98034_c(minecraft.field_71439_g)
          || (candidate == minecraft.func_175606_aa()
              && minecraft.field_71474_y.field_74320_O == 0
              && !((EntityLivingBase)candidate).func_70608_bn())
          || candidate instanceof EntityPlayer
              && ((EntityPlayer)candidate).func_175149_v()) continue;
      Render<?> renderer = minecraft.func_175598_ae().func_78713_a(candidate);
      // Only vanilla living renderers are replayed through the lighting shader.
      if (!(renderer instanceof RenderLivingBase)
          || !renderer.getClass().getName().startsWith("net.minecraft.client.renderer.entity.")) continue;
      // Each axis is shifted by (previous − current) × (1 − partialTicks), which moves the box to
      // the interpolated position, and the box is then grown by 0.5. Example: previous x 10,
      // current x 12, partialTicks 0.25 gives (−2)(0.75) = −1.5, so the box sits at 10.5, the same
      // as 10 + 2 × 0.25.
      AxisAlignedBB box = candidate.func_184177_bl().func_72317_d(
          (candidate.field_70142_S - candidate.field_70165_t)
              * (1.0F - partialTicks),
          (candidate.field_70137_T - candidate.field_70163_u)
              * (1.0F - partialTicks),
          (candidate.field_70136_U - candidate.field_70161_v)
              * (1.0F - partialTicks)).func_186662_g(0.5D);
      // An entity is kept only if it passes the origin distance check, lies in the frustum and has
      // its grown box touched by a light.
      if (candidate.func_145770_h(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c)
          && frustum.func_78546_a(box) && affected(lights, box)) entities.add((EntityLivingBase)candidate);
    }
    List<TileEntity> tiles = new ArrayList<>();
    for (TileEntity candidate : minecraft.field_71441_e.field_147482_g) {
      // Skips tiles that fail the first check, fail the world check at their position, or whose
      // func_145835_a value for the origin is at or beyond their func_145833_n limit.
      if (candidate.func_145837_r() || !minecraft.field_71441_e.func_175668_a(candidate.func_174877_v(), false)
          || candidate.func_145835_a(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c)
              >= candidate.func_145833_n()) continue;
      TileEntitySpecialRenderer<?> renderer =
          TileEntityRendererDispatcher.field_147556_a.func_147547_b(candidate);
      // Keeps only renderers that TileModelReplay supports and that have not failed before, on
      // tiles that draw in pass 0 or pass 1.
      if (renderer == null || !TileModelReplay.supports(renderer)
          || failedTileRenderers.contains(renderer.getClass())
          || (!candidate.shouldRenderInPass(0) && !candidate.shouldRenderInPass(1))) continue;
      AxisAlignedBB box = TileModelReplay.bounds(candidate).func_186662_g(0.5D);
      if (frustum.func_78546_a(box) && affected(lights, box)) tiles.add(candidate);
    }
    // Returns before any GL query, so a frame with nothing lit costs only the scan and can never
    // throw.
    if (entities.isEmpty() && tiles.isEmpty()) return;
    if (!OpenGlHelper.field_148823_f)
      throw new IllegalStateException("DG model lighting requires framebuffer object support");
    // The depth copy into a plain texture needs a single-sample source; GL_SAMPLES above 1 means
    // the bound target is multisampled.
    if (GL11.glGetInteger(GL13.GL_SAMPLES) > 1)
      throw new IllegalStateException("DG model lighting requires resolved, single-sample scene depth");
    // Both objects record state before any change. Because resources close in reverse order,
    // TargetState restores framebuffer and viewport first, then RenderState closes, on normal
    // exit, early return or exception.
    try (RenderState state = new RenderState();
        TargetState target = new TargetState()) {
      // shader is null on the first lit frame and after close, and either case triggers a rebuild.
      if (shader == null) initialize(minecraft);
      int currentWidth = target.viewport.get(2), currentHeight = target.viewport.get(3);
      // A zero-size viewport returns here, and the two resources still restore state.
      if (currentWidth <= 0 || currentHeight <= 0) return;
      prepareTarget(target, currentWidth, currentHeight, shaderPack, opaqueDepth);
      shader.bind();
      matrix.clear();
      // Clearing before the store and flipping afterwards leaves the buffer at position 0 with
      // limit 16 for the upload.
      Matrix4f.invert(view, null).store(matrix);
      matrix.flip();
      GL20.glUniformMatrix4(inverseView, false, matrix);
      // width and height were just set to the current viewport size by prepareTarget.
      GL20.glUniform2f(screenSize, width, height);
      GL20.glUniform1f(sceneDepthMode, shaderPack ? 1.0F : 0.0F);
      GL20.glUniform1i(shader.uniform("lightCount"), lights.size());
      tileShadows.uniforms(shader, values[9]);
      // Indices 0–4 upload vec4 arrays, 5 a vec3 array and 6–7 float arrays, matching the names
      // order; LWJGL takes the element count from each buffer's remaining floats, e.g. 12 floats
      // give three vec4 lights.
      for (int index = 0; index < locations.length; index++) {
        if (index >= 6) GL20.glUniform1(locations[index], values[index]);
        else if (index == 5) GL20.glUniform3(locations[index], values[index]);
        else GL20.glUniform4(locations[index], values[index]);
      }
      // Units 3 and 4 match the sceneDepth and shadows samplers set in initialize; unit 0 is
      // selected again so model textures land on the terrain sampler.
      GlStateManager.func_179138_g(GL13.GL_TEXTURE3);
      GlStateManager.func_179144_i(opaqueDepth == 0 ? depthTexture : opaqueDepth);
      GlStateManager.func_179138_g(GL13.GL_TEXTURE4);
      GlStateManager.func_179144_i(shadowTexture);
      GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
      // The caller's Forge render pass is saved here and put back in the finally block.
      int previousPass = MinecraftForgeClient.getRenderPass();
      // Set before any model draws so suppressReplayName cancels labels for exactly the replayed
      // entities.
      replaying = true;
      try {
        ForgeHooksClient.setRenderPass(0);
        for (EntityLivingBase entity : entities) {
          // A RenderState per entity undoes whatever the previous renderer changed, and
          // prepareModel then reapplies the lighting setup.
          try (RenderState modelState = new RenderState()) {
            prepareModel(shaderPack);
            // 0.3 when either of the two timer fields is positive, otherwise 0.
            GL20.glUniform1f(hurtTint, entity.field_70737_aN > 0 || entity.field_70725_aQ > 0
                ? 0.3F : 0.0F);
            // Entities always use key 0; tiles use their block state id instead.
            GL20.glUniform1f(receiverModelKey, 0.0F);
            @SuppressWarnings("unchecked") Render<EntityLivingBase> renderer
                = (Render<EntityLivingBase>)minecraft.func_175598_ae().func_78713_a(entity);
            // Each coordinate is previous + (current − previous) × partialTicks − origin; e.g.
            // previous 10, current 12, partialTicks 0.25, origin 10 gives 0.5. The fourth argument
            // interpolates its field pair the same way.
            renderer.func_76986_a(entity,
                entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S)
                    * partialTicks - origin.field_72450_a,
                entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T)
                    * partialTicks - origin.field_72448_b,
                entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U)
                    * partialTicks - origin.field_72449_c,
                entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B)
                    * partialTicks, partialTicks);
          }
        }
        // Tiles may draw in both passes, while entities were drawn only in pass 0.
        for (int pass = 0; pass <= 1; pass++) {
          ForgeHooksClient.setRenderPass(pass);
          for (TileEntity tile : tiles) {
            @SuppressWarnings("unchecked") TileEntitySpecialRenderer<TileEntity> renderer
                = (TileEntitySpecialRenderer<TileEntity>)
                    TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile);
            // A renderer that failed earlier in this call, even in pass 0, is skipped here as
            // well.
            if (!tile.shouldRenderInPass(pass) || failedTileRenderers.contains(renderer.getClass())) continue;
            // The per-tile TargetState records the lighting framebuffer and viewport as bound now,
            // and restores them if the tile renderer rebinds either.
            try (RenderState modelState = new RenderState();
                TargetState modelTarget = new TargetState()) {
              prepareModel(shaderPack);
              GL20.glUniform1f(hurtTint, 0.0F);
              AxisAlignedBB bounds = TileModelReplay.bounds(tile);
              // The block state id is sent as a float, and the two vectors below give the tile's
              // bounds relative to origin.
              GL20.glUniform1f(receiverModelKey, Block.func_176210_f(
                  tile.func_145831_w().func_180495_p(tile.func_174877_v())));
              GL20.glUniform3f(receiverModelMin,
                  (float)(bounds.field_72340_a - origin.field_72450_a),
                  (float)(bounds.field_72338_b - origin.field_72448_b),
                  (float)(bounds.field_72339_c - origin.field_72449_c));
              GL20.glUniform3f(receiverModelMax,
                  (float)(bounds.field_72336_d - origin.field_72450_a),
                  (float)(bounds.field_72337_e - origin.field_72448_b),
                  (float)(bounds.field_72334_f - origin.field_72449_c));
              // The tile's block corner is passed relative to origin, and tileBatch is reused for
              // every tile.
              TileModelReplay.render(renderer, tile,
                  tile.func_174877_v().func_177958_n() - origin.field_72450_a,
                  tile.func_174877_v().func_177956_o() - origin.field_72448_b,
                  tile.func_174877_v().func_177952_p() - origin.field_72449_c,
                  partialTicks, tileBatch);
            } catch (RuntimeException | LinkageError failure) {
              // A failing tile renderer is skipped from now on instead of breaking the whole pass.
              failedTileRenderers.add(renderer.getClass());
              // Each class is logged at most once per set lifetime because later lookups skip it;
              // the trailing failure argument makes log4j print its stack trace.
              LogManager.getLogger("DarknessGroundsLighting").warn(
                  "DG tile lighting disabled for {} until resource reload; other models remain active",
                  renderer.getClass().getName(), failure);
            }
          }
        }
      } finally {
        // Cleared even when a replay throws, so name events outside replays are never cancelled.
        replaying = false;
        ForgeHooksClient.setRenderPass(previousPass);
      }
      // Puts back the caller's framebuffer and viewport before compositing; the close at the end
      // of the try restores them again.
      target.restore();
      composite.bind();
      // The mask is only sampled with a shader pack, which is also the only case where unit 1 gets
      // the visibility texture.
      GL20.glUniform1f(maskEnabled, shaderPack ? 1.0F : 0.0F);
      if (shaderPack) {
        GlStateManager.func_179138_g(GL13.GL_TEXTURE1);
        GlStateManager.func_179144_i(visibilityTexture);
      }
      GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
      GlStateManager.func_179144_i(colorTexture);
      GlStateManager.func_179097_i();
      GlStateManager.func_179132_a(false);
      GlStateManager.func_179118_c();
      GlStateManager.func_179129_p();
      GlStateManager.func_179106_n();
      GlStateManager.func_179147_l();
      // Without a shader pack the colour factors are ONE_MINUS_DST_COLOR and ONE, so result = src
      // × (1 − dst) + dst: dst 0.5 and src 0.4 give 0.7, never above 1. With a shader pack the sum
      // is plain (0.9). The alpha factors ZERO and ONE keep the destination alpha.
      GlStateManager.func_179120_a(shaderPack ? GL11.GL_ONE
          : GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ONE);
      GL20.glBlendEquationSeparate(GL14.GL_FUNC_ADD, GL14.GL_FUNC_ADD);
      // Clip-space corners −1..1 with texture coordinates 0..1 cover the restored viewport with
      // colorTexture.
      GL11.glBegin(GL11.GL_QUADS);
      GL11.glTexCoord2f(0.0F, 0.0F); GL11.glVertex2f(-1.0F, -1.0F);
      GL11.glTexCoord2f(1.0F, 0.0F); GL11.glVertex2f(1.0F, -1.0F);
      GL11.glTexCoord2f(1.0F, 1.0F); GL11.glVertex2f(1.0F, 1.0F);
      GL11.glTexCoord2f(0.0F, 1.0F); GL11.glVertex2f(-1.0F, 1.0F);
      GL11.glEnd();
    }
  }

  /**
   * Returns on the first light whose bounds meet the box; an empty light list returns false, so
   * nothing is replayed.
   */
  private static boolean affected(List<SpotLight> lights, AxisAlignedBB box) {
    for (SpotLight light : lights) if (LightBounds.intersects(light, box)) return true;
    return false;
  }

  /**
   * Runs before every model because the previous renderer may have bound another program or
   * changed state. It reselects the draw buffers, discards fragments at or below alpha 0.1, and
   * tests depth with GL_LEQUAL without writing it, so the scene depth stays unchanged.
   */
  private void prepareModel(boolean shaderPack) {
    shader.bind();
    selectModelBuffers(shaderPack);
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179098_w();
    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    GlStateManager.func_179084_k();
    GlStateManager.func_179106_n();
    GlStateManager.func_179141_d();
    GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
    GlStateManager.func_179126_j();
    GlStateManager.func_179143_c(GL11.GL_LEQUAL);
    GlStateManager.func_179132_a(false);
  }

  /**
   * Samplers use units 0, 3 and 4 for shader, and 0 and 1 for composite. The two textures get no
   * storage here: width and depth sizes are still 0, which makes prepareTarget allocate them, and
   * it also attaches them to the framebuffer every frame.
   */
  private void initialize(Minecraft minecraft) throws IOException {
    shader = new ShaderProgram(ShaderProgram.read(minecraft, "entity.vert"),
        ShaderProgram.read(minecraft, "entity.frag"));
    composite = new ShaderProgram(ShaderProgram.read(minecraft, "entity_composite.vert"),
        ShaderProgram.read(minecraft, "entity_composite.frag"));
    composite.bind();
    GL20.glUniform1i(composite.uniform("illumination"), 0);
    GL20.glUniform1i(composite.uniform("visibility"), 1);
    maskEnabled = composite.uniform("maskEnabled");
    shader.bind();
    inverseView = shader.uniform("inverseView");
    hurtTint = shader.uniform("hurtTint");
    screenSize = shader.uniform("screenSize");
    sceneDepthMode = shader.uniform("shaderPackDepth");
    receiverModelKey = shader.uniform("receiverModelKey");
    receiverModelMin = shader.uniform("receiverModelMin");
    receiverModelMax = shader.uniform("receiverModelMax");
    String[] names = {
      "lightPositionRange", "lightDirectionOuter", "lightColorInner",
      "shadowPositionRange", "shadowDirectionTan", "shadowRight",
      "lightAtCamera", "lightLensStrength"
    };
    // Looking up "name[0]" gives the array's first element, from which the whole array is
    // uploaded.
    for (int index = 0; index < names.length; index++)
      locations[index] = shader.uniform(names[index] + "[0]");
    GL20.glUniform1i(shader.uniform("terrain"), 0);
    GL20.glUniform1i(shader.uniform("sceneDepth"), 3);
    GL20.glUniform1i(shader.uniform("shadows"), 4);
    colorTexture = newTexture();
    depthTexture = newTexture();
    framebuffer = OpenGlHelper.func_153165_e();
    LogManager.getLogger("DarknessGroundsLighting").info(
        "DG model lighting shader ready: living entities and Forge TESR/FastTESR block models");
  }

  /**
   * Nearest filtering and edge clamping give one texel per screen pixel without blending across
   * texels or edges; the texture stays bound on unit 0.
   */
  private static int newTexture() {
    int texture = GlStateManager.func_179146_y();
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179144_i(texture);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
    return texture;
  }

  /**
   * Leaves the lighting framebuffer bound with a full-size viewport and a cleared colour target;
   * the caller's TargetState restores the previous binding.
   */
  private void prepareTarget(TargetState target, int currentWidth, int currentHeight,
      boolean shaderPack, int opaqueDepth) {
    // Scene depth is copied from the current draw target when no opaque depth texture is given.
    if (target.split && opaqueDepth == 0)
      OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, target.draw);
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179144_i(depthTexture);
    // A size change reallocates through a full copy, and otherwise the existing storage is
    // overwritten. Example: going from 1920×1080 to 1280×720 reallocates once, and later 1280×720
    // frames use the sub-image copy. A nonzero opaqueDepth skips both copies.
    if (opaqueDepth == 0 && (depthWidth != currentWidth || depthHeight != currentHeight)) {
      GL11.glCopyTexImage2D(GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24,
          target.viewport.get(0), target.viewport.get(1), currentWidth, currentHeight, 0);
      depthWidth = currentWidth; depthHeight = currentHeight;
    } else if (opaqueDepth == 0) {
      GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, target.viewport.get(0),
          target.viewport.get(1), currentWidth, currentHeight);
    }
    // colorTexture gets storage with no data only when the size changes; its contents are cleared
    // at the end of this method on every frame.
    if (width != currentWidth || height != currentHeight) {
      GlStateManager.func_179144_i(colorTexture);
      GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, currentWidth,
          currentHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer)null);
      width = currentWidth; height = currentHeight;
    }
    OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, framebuffer);
    OpenGlHelper.func_153188_a(OpenGlHelper.field_153198_e,
        OpenGlHelper.field_153200_g, GL11.GL_TEXTURE_2D, colorTexture, 0);
    if (shaderPack) {
      if (GL11.glGetInteger(GL20.GL_MAX_DRAW_BUFFERS) < 2)
        throw new IllegalStateException("DG shaderpack models require two colour targets");
      if (visibilityTexture == 0) visibilityTexture = newTexture();
      else GlStateManager.func_179144_i(visibilityTexture);
      // width and height now equal the current size, so the mask always matches colorTexture.
      if (visibilityWidth != width || visibilityHeight != height) {
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8,
            width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer)null);
        visibilityWidth = width; visibilityHeight = height;
      }
    }
    // Attaching 0 on frames without a shader pack detaches the mask, so it is not written.
    OpenGlHelper.func_153188_a(OpenGlHelper.field_153198_e,
        OpenGlHelper.field_153200_g + 1, GL11.GL_TEXTURE_2D,
        shaderPack ? visibilityTexture : 0, 0);
    selectModelBuffers(shaderPack);
    // Throwing here still restores the caller's target through the resources in render.
    if (OpenGlHelper.func_153167_i(OpenGlHelper.field_153198_e)
        != OpenGlHelper.field_153202_i)
      throw new IllegalStateException("DG model light framebuffer is incomplete");
    // The viewport starts at 0,0 even when the caller's viewport has an offset; the depth copy
    // read from that offset, so texels line up.
    GlStateManager.func_179083_b(0, 0, width, height);
    // Scissor is disabled and all colour channels are writable so the clear covers the whole
    // texture.
    GL11.glDisable(GL11.GL_SCISSOR_TEST);
    GlStateManager.func_179135_a(true, true, true, true);
    GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
    GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
  }

  private void selectModelBuffers(boolean shaderPack) {
    if (!shaderPack) GL11.glDrawBuffer(OpenGlHelper.field_153200_g);
    else {
      modelBuffers.clear();
      modelBuffers.put(OpenGlHelper.field_153200_g)
          .put(OpenGlHelper.field_153200_g + 1).flip();
      GL20.glDrawBuffers(modelBuffers);
    }
  }

  private static final class TargetState implements AutoCloseable {
    final IntBuffer viewport = BufferUtils.createIntBuffer(16);
    /**
     * With split bindings, draw and read framebuffers are saved and restored separately; without
     * them, read is taken to equal draw.
     */
    final boolean split = GLContext.getCapabilities().OpenGL30
        || GLContext.getCapabilities().GL_ARB_framebuffer_object
        || GLContext.getCapabilities().GL_EXT_framebuffer_blit;
    final int draw = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
    final int read = split ? GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING) : draw;

    TargetState() {
      GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
    }

    void restore() {
      if (split) {
        OpenGlHelper.func_153171_g(GL30.GL_DRAW_FRAMEBUFFER, draw);
        OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, read);
      } else {
        OpenGlHelper.func_153171_g(OpenGlHelper.field_153198_e, draw);
      }
      GlStateManager.func_179083_b(
          viewport.get(0), viewport.get(1), viewport.get(2), viewport.get(3));
    }

    @Override
    public void close() { restore(); }
  }

  /**
   * Can be called more than once, because the names are zeroed after deletion. Clearing
   * failedTileRenderers lets failed renderers be tried again on the next render.
   */
  @Override
  public void close() {
    if (shader != null) shader.close();
    if (composite != null) composite.close();
    shader = composite = null;
    if (framebuffer != 0) OpenGlHelper.func_153174_h(framebuffer);
    if (colorTexture != 0) GlStateManager.func_179150_h(colorTexture);
    if (depthTexture != 0) GlStateManager.func_179150_h(depthTexture);
    if (visibilityTexture != 0) GlStateManager.func_179150_h(visibilityTexture);
    width = height = visibilityTexture = depthTexture = colorTexture = framebuffer = 0;
    visibilityWidth = visibilityHeight = depthWidth = depthHeight = 0;
    replaying = false;
    failedTileRenderers.clear();
  }
}
