/*
 * Loads GLSL text from the flashlight resource domain under shaders/dg_lighting/ and links a
 * vertex and a fragment shader into one program. Uniform locations are cached by name. close
 * deletes the program and empties the cache, and calling it twice does nothing more.
 */
package com.galmerix.dg.lighting.client.render;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public final class ShaderProgram implements AutoCloseable {
    public static String read(Minecraft mc, String resource) throws IOException {
        String shader = readRaw(mc, resource);
        // Only these two includes are expanded, and only by exact marker text; included files go
        // through readRaw, so markers inside them stay as written. For example, #include
        // "light_common.glsl" becomes the contents of shaders/dg_lighting/light_common.glsl.
        for (String include : new String[]{
                "light_common.glsl",
                "surface_common.glsl"
        }) {
            String marker = "#include \"" + include + "\"";
            if (shader.contains(marker)) {
                shader = shader.replace(marker, readRaw(mc, include));
            }
        }
        return shader;
    }

    private static String readRaw(Minecraft mc, String resource) throws IOException {
        try (InputStream input = mc.func_110442_L()
                .func_110536_a(new ResourceLocation(
                        "flashlight",
                        "shaders/dg_lighting/" + resource
                ))
                .func_110527_b()) {
            return IOUtils.toString(input, StandardCharsets.UTF_8);
        }
    }

    private int program;
    private final Map<String, Integer> uniforms = new HashMap<>();

    public ShaderProgram(String vertexSource, String fragmentSource) {
        // These start at zero so that finally deletes only shaders that were actually created.
        int vertex = 0;
        int fragment = 0;
        try {
            vertex = compile(GL20.GL_VERTEX_SHADER, vertexSource);
            fragment = compile(GL20.GL_FRAGMENT_SHADER, fragmentSource);
            program = GL20.glCreateProgram();
            GL20.glAttachShader(program, vertex);
            GL20.glAttachShader(program, fragment);
            GL20.glLinkProgram(program);
            if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
                throw new IllegalStateException(
                        "DG shader link failed: "
                                + GL20.glGetProgramInfoLog(program, 8192)
                );
            }
        } catch (RuntimeException e) {
            // Deletes a half-built program; when a compile failed, program is still 0 and close
            // skips the delete.
            close();
            throw e;
        } finally {
            // Shaders are deleted on success too, since GL keeps them alive while they stay
            // attached to the program.
            if (vertex != 0) {
                GL20.glDeleteShader(vertex);
            }
            if (fragment != 0) {
                GL20.glDeleteShader(fragment);
            }
        }
    }

    private static int compile(int type, String source) {
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, source);
        GL20.glCompileShader(shader);
        // On failure the shader is deleted here, because the caller never receives its id; the log
        // is read up to 8192 characters.
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            String error = GL20.glGetShaderInfoLog(shader, 8192);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException("DG shader compile failed: " + error);
        }
        return shader;
    }

    public void bind() {
        GL20.glUseProgram(program);
    }

    public int uniform(String name) {
        if (program == 0) {
            throw new IllegalStateException("DG shader program is closed");
        }
        Integer cached = uniforms.get(name);
        if (cached != null) {
            return cached;
        }
        int location = GL20.glGetUniformLocation(program, name);
        // GL returns -1 for names absent from the linked program, including uniforms the compiler
        // dropped; failures are not cached, so each call looks the name up again.
        if (location < 0) {
            throw new IllegalArgumentException("Missing DG shader uniform: " + name);
        }
        uniforms.put(name, location);
        return location;
    }

    @Override
    public void close() {
        if (program != 0) {
            GL20.glDeleteProgram(program);
        }
        // Clearing the cache matters because its locations belonged to the deleted program.
        program = 0;
        uniforms.clear();
    }
}
