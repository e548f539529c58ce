#version 110
uniform sampler2D terrain;
uniform float alphaTest;
varying vec2 uv;

// Depth only; textured models drop their transparent texels.
void main() {
    if (alphaTest > 0.5 && texture2D(terrain, uv).a < 0.1) discard;
    gl_FragColor = vec4(1.0);
}
