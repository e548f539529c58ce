#version 110
#include "light_common.glsl"
#include "surface_common.glsl"
uniform vec2 screenSize;
uniform vec4 waterSprites[3];

float inSprite(vec4 sprite) {
    return step(sprite.x, uv.x) * step(uv.x, sprite.z) * step(sprite.y, uv.y) * step(uv.y, sprite.w);
}

void main() {
    vec3 n = surfaceNormal();
    if (gl_FragCoord.z > texture2D(sceneDepth, gl_FragCoord.xy / screenSize).r + 1e-5) discard;
    vec4 albedo = texture2D(terrain, uv) * color;
    // Water gets a highlight.
    float water = max(inSprite(waterSprites[0]), max(inSprite(waterSprites[1]), inSprite(waterSprites[2])));
    gl_FragColor = vec4(surfaceLight(n, water) * albedo.rgb * albedo.a, albedo.a);
}
