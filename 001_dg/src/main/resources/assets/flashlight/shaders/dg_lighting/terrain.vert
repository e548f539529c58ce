#version 110
uniform mat4 inverseView;
varying vec3 position;
varying vec2 uv;
varying vec4 color;

void main() {
    position = (inverseView * gl_ModelViewMatrix * gl_Vertex).xyz;
    uv = (gl_TextureMatrix[0] * gl_MultiTexCoord0).xy;
    color = gl_Color;
    // ftransform gives the same depth as the scene's own draw, for the depth comparisons.
    gl_Position = ftransform();
}
