#version 110
#include "light_common.glsl"
#include "surface_common.glsl"
uniform float alphaCutoff;
uniform float shaderPackDepth;
uniform vec4 sceneViewport;

void main() {
    vec3 n = surfaceNormal();
    vec4 albedo = texture2D(terrain, uv) * color;
    if (albedo.a < alphaCutoff) discard;
    // With a shader pack the depth test is off: keep what the scene depth shows.
    if (shaderPackDepth > 0.5 && gl_FragCoord.z
            > texture2D(sceneDepth, (gl_FragCoord.xy - sceneViewport.xy) / sceneViewport.zw).r + 1e-4) discard;
    gl_FragColor = vec4(surfaceLight(n, 0.0) * albedo.rgb, albedo.a);
}
