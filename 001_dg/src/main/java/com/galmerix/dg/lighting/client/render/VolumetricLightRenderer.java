/*
 * Draws visible beams for spot lights that have a positive scattering density. Each such light's
 * cone is bounded by a world-space box, tested against a frustum and projected to a screen
 * rectangle. A quad over that rectangle is then drawn, with lightIndex selecting the light in the
 * shader. The shader receives the inverse view-projection, the viewport and scene depth, taken
 * from a supplied opaque depth texture or copied into a private one. The shader and depth texture
 * are created on the first render that has scattering lights and are deleted by close. Blending is
 * left as the caller set it.
 */
package com.galmerix.dg.lighting.client.render;

import com.galmerix.dg.lighting.api.SpotLight;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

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
import org.lwjgl.util.vector.Vector4f;

final class VolumetricLightRenderer implements AutoCloseable {
  /**
   * Used twice per render: to read the GL projection matrix, then to upload the inverse matrix.
   */
  private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
  private final IntBuffer viewport = BufferUtils.createIntBuffer(16);
  /**
   * Slot 6 is never looked up, so its entry stays 0.
   */
  private final int[] locations = new int[9];
  private ShaderProgram shader;
  private int depthTexture;
  /**
   * Size of the private depth texture, used only on the copy path.
   */
  private int width;
  private int height;
  private int inverseViewProjection;
  private int viewportLocation;
  private int lightIndex;

  /**
   * Returns without GL changes when no light scatters or the viewport is empty. The camera
   * argument is subtracted from box corners before projection, so view must map camera-relative
   * coordinates.
   */
  void render(Minecraft minecraft, List<SpotLight> lights, FloatBuffer[] buffers,
              int shadowTexture, Vec3d camera, Matrix4f view, int opaqueDepthTexture,
              TileShadowAtlas tileShadows)
      throws IOException {
    boolean scattering = false;
    // Checks every light; a single positive density is enough to proceed.
    for (SpotLight light : lights) {
      scattering |= light.scatteringDensity > 0.0F;
    }
    if (!scattering) {
      return;
    }
    // Scene depth must not be multisampled.
    if (GL11.glGetInteger(GL13.GL_SAMPLES) > 1) {
      throw new IllegalStateException("DG visible beam requires resolved, single-sample scene depth");
    }
    if (shader == null) {
      initialize(minecraft);
    }
    viewport.clear();
    GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
    final int currentWidth = viewport.get(2);
    final int currentHeight = viewport.get(3);
    if (currentWidth <= 0 || currentHeight <= 0) {
      return;
    }

    matrix.clear();
    // The projection comes from current GL state, so the caller must have it loaded. combined maps
    // camera-relative positions to clip space and serves both the inverse uniform and
    // screenBounds.
    GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, matrix);
    Matrix4f projection = new Matrix4f();
    projection.load(matrix);
    Matrix4f combined = Matrix4f.mul(projection, view, null);
    Matrix4f inverse = Matrix4f.invert(combined, null);
    if (inverse == null) {
      throw new IllegalStateException("DG visible beam cannot invert the camera matrix");
    }
    shader.bind();
    matrix.clear();
    inverse.store(matrix);
    matrix.flip();
    GL20.glUniformMatrix4(inverseViewProjection, false, matrix);
    tileShadows.uniforms(shader, buffers[9]);
    // sceneViewport receives x, y, width and height as floats.
    GL20.glUniform4f(
        viewportLocation,
        viewport.get(0),
        viewport.get(1),
        currentWidth,
        currentHeight);
    // Slot 6 is skipped because its location was left at 0, which is a valid location of some
    // other uniform. Slots 0 to 4 are vec4 arrays, slot 5 is vec3, and slots 7 and 8 are single
    // floats.
    for (int index = 0; index < locations.length; index++) {
      if (index == 6) {
        continue;
      }
      if (index >= 7) {
        GL20.glUniform1(locations[index], buffers[index]);
      } else if (index == 5) {
        GL20.glUniform3(locations[index], buffers[index]);
      } else {
        GL20.glUniform4(locations[index], buffers[index]);
      }
    }

    GlStateManager.func_179138_g(GL13.GL_TEXTURE2);
    GlStateManager.func_179144_i(shadowTexture);
    // The depth source is bound on unit 0 (sceneDepth) before the copy, so the copy lands in
    // depthTexture.
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179144_i(opaqueDepthTexture == 0 ? depthTexture : opaqueDepthTexture);
    if (opaqueDepthTexture == 0) {
      final boolean splitFramebuffer = GLContext.getCapabilities().OpenGL30
          || GLContext.getCapabilities().GL_ARB_framebuffer_object
          || GLContext.getCapabilities().GL_EXT_framebuffer_blit;
      // The read binding is swapped to the draw framebuffer for the copy and restored in finally;
      // previousRead is unused without split bindings.
      final int previousRead = splitFramebuffer
          ? GL11.glGetInteger(GL30.GL_READ_FRAMEBUFFER_BINDING)
          : 0;
      try {
        if (splitFramebuffer) {
          OpenGlHelper.func_153171_g(
              GL30.GL_READ_FRAMEBUFFER,
              GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING));
        }
        // Same size reuses storage; otherwise it reallocates as 24-bit depth and records the new
        // size.
        if (width == currentWidth && height == currentHeight) {
          GL11.glCopyTexSubImage2D(
              GL11.GL_TEXTURE_2D, 0, 0, 0,
              viewport.get(0), viewport.get(1), width, height);
        } else {
          GL11.glCopyTexImage2D(
              GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24,
              viewport.get(0), viewport.get(1), currentWidth, currentHeight, 0);
          width = currentWidth;
          height = currentHeight;
        }
      } finally {
        if (splitFramebuffer) {
          OpenGlHelper.func_153171_g(GL30.GL_READ_FRAMEBUFFER, previousRead);
        }
      }
    }

    GlStateManager.func_179097_i();
    GlStateManager.func_179132_a(false);
    GlStateManager.func_179129_p();
    Frustum frustum = new Frustum();
    // The frustum is positioned at the camera so that world-space boxes can be tested directly.
    frustum.func_78547_a(camera.field_72450_a, camera.field_72448_b, camera.field_72449_c);
    // lightIndex is the position in the full list, counting skipped lights.
    for (int index = 0; index < lights.size(); index++) {
      SpotLight light = lights.get(index);
      if (light.scatteringDensity <= 0.0F) {
        continue;
      }
      AxisAlignedBB bounds = bounds(light);
      if (!frustum.func_78546_a(bounds)) {
        continue;
      }
      // The box is shifted by minus the camera position into the camera-relative space that
      // combined expects.
      float[] screen = screenBounds(bounds.func_72317_d(-camera.field_72450_a, -camera.field_72448_b, -camera.field_72449_c), combined);
      if (screen == null) {
        continue;
      }
      GL20.glUniform1i(lightIndex, index);
      GL11.glBegin(GL11.GL_QUADS);
      GL11.glVertex2f(screen[0], screen[1]);
      GL11.glVertex2f(screen[2], screen[1]);
      GL11.glVertex2f(screen[2], screen[3]);
      GL11.glVertex2f(screen[0], screen[3]);
      GL11.glEnd();
    }
  }

  private void initialize(Minecraft minecraft) throws IOException {
    shader = new ShaderProgram(
        ShaderProgram.read(minecraft, "volume.vert"),
        ShaderProgram.read(minecraft, "volume.frag"));
    shader.bind();
    inverseViewProjection = shader.uniform("inverseViewProjection");
    viewportLocation = shader.uniform("sceneViewport");
    lightIndex = shader.uniform("lightIndex");
    final String[] names = new String[]{
      "lightPositionRange", "lightDirectionOuter", "lightColorInner",
      "shadowPositionRange", "shadowDirectionTan", "shadowRight", null,
      "lightLensStrength", "lightScatteringDensity"
    };
    for (int index = 0; index < names.length; index++) {
      if (names[index] != null) {
        locations[index] = shader.uniform(names[index] + "[0]");
      }
    }
    GL20.glUniform1i(shader.uniform("sceneDepth"), 0);
    GL20.glUniform1i(shader.uniform("shadows"), 2);

    depthTexture = GlStateManager.func_179146_y();
    GlStateManager.func_179138_g(GL13.GL_TEXTURE0);
    GlStateManager.func_179144_i(depthTexture);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
    // Depth is sampled as a plain value, not through a comparison
    GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
    LogManager.getLogger("DarknessGroundsLighting").info(
        "DG visible beam shader ready: 64 stratified samples per cone segment");
  }

  /**
   * far is the centre of the cone's end disk and radius = range * tan(acos(outerCos)) is that
   * disk's radius. For a unit direction d, the disk extends radius * sqrt(1 - d_i^2) along axis i.
   * For example, direction (0,-1,0), range 10 and outerCos 0.8 give tan = 0.75, radius 7.5 and
   * extents (7.5, 0, 7.5). The box covers the apex and the disk, and therefore the cone between
   * them.
   */
  private static AxisAlignedBB bounds(SpotLight light) {
    Vec3d far = light.position.func_178787_e(light.direction.func_186678_a(light.range));
    double radius =
        light.range * Math.tan(Math.acos(light.outerCos));
    double extentX =
        radius * Math.sqrt(Math.max(0.0D, 1.0D - light.direction.field_72450_a * light.direction.field_72450_a));
    double extentY =
        radius * Math.sqrt(Math.max(0.0D, 1.0D - light.direction.field_72448_b * light.direction.field_72448_b));
    double extentZ =
        radius * Math.sqrt(Math.max(0.0D, 1.0D - light.direction.field_72449_c * light.direction.field_72449_c));
    return new AxisAlignedBB(
        Math.min(light.position.field_72450_a, far.field_72450_a - extentX),
        Math.min(light.position.field_72448_b, far.field_72448_b - extentY),
        Math.min(light.position.field_72449_c, far.field_72449_c - extentZ),
        Math.max(light.position.field_72450_a, far.field_72450_a + extentX),
        Math.max(light.position.field_72448_b, far.field_72448_b + extentY),
        Math.max(light.position.field_72449_c, far.field_72449_c + extentZ));
  }

  /**
   * Bits 0, 1 and 2 of the index pick min or max x, y and z; for example, index 5 (binary 101) is
   * (maxX, minY, maxZ). Returns clamped NDC left, bottom, right, top, the full screen when any
   * corner is at or behind the camera plane, or null when the rectangle has no area.
   */
  private static float[] screenBounds(AxisAlignedBB bounds, Matrix4f matrix) {
    float left = 1.0F;
    float bottom = 1.0F;
    float right = -1.0F;
    float top = -1.0F;
    for (int index = 0; index < 8; index++) {
      Vector4f corner = Matrix4f.transform(
          matrix,
          new Vector4f(
              (float) ((index & 1) == 0 ? bounds.field_72340_a : bounds.field_72336_d),
              (float) ((index & 2) == 0 ? bounds.field_72338_b : bounds.field_72337_e),
              (float) ((index & 4) == 0 ? bounds.field_72339_c : bounds.field_72334_f),
              1.0F),
          null);
      // A corner behind the camera: cover the whole screen
      if (corner.w <= 0.0001F) {
        return new float[]{-1.0F, -1.0F, 1.0F, 1.0F};
      }
      // Perspective divide; the bounds start inverted (left 1, right -1), so the first corner sets
      // them.
      left = Math.min(left, corner.x / corner.w);
      bottom = Math.min(bottom, corner.y / corner.w);
      right = Math.max(right, corner.x / corner.w);
      top = Math.max(top, corner.y / corner.w);
    }
    if (left >= right || bottom >= top) {
      return null;
    }
    return new float[]{Math.max(-1.0F, left), Math.max(-1.0F, bottom),
                       Math.min(1.0F, right), Math.min(1.0F, top)};
  }

  @Override
  public void close() {
    if (shader != null) {
      shader.close();
    }
    shader = null;
    if (depthTexture != 0) {
      GlStateManager.func_179150_h(depthTexture);
    }
    depthTexture = 0;
    width = 0;
    height = 0;
  }
}
