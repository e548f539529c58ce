#version 110
#include "light_common.glsl"
#include "surface_common.glsl"
uniform float hurtTint;
uniform vec2 screenSize;
uniform float shaderPackDepth;

void main() {
    vec3 n = surfaceNormal();
    // The target has no depth buffer: keep what the scene depth shows, looser against a pack's depth.
    if (gl_FragCoord.z > texture2D(sceneDepth, gl_FragCoord.xy / screenSize).r
            + (shaderPackDepth > 0.5 ? 1e-4 : 1e-5)) discard;
    vec4 albedo = texture2D(terrain, uv) * color;
    albedo.rgb = mix(albedo.rgb, vec3(1.0, 0.0, 0.0), hurtTint);
    gl_FragData[0] = vec4(surfaceLight(n, 0.0) * albedo.rgb, albedo.a);
    gl_FragData[1] = vec4(1.0);
}
