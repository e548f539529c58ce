#version 110
#include "light_common.glsl"
uniform mat4 inverseViewProjection;
uniform vec4 sceneViewport;
uniform int lightIndex;
uniform float lightScatteringDensity[40];
uniform sampler2D sceneDepth;

vec3 unproject(vec2 ndc, float z) {
    vec4 p = inverseViewProjection * vec4(ndc, z, 1.0);
    return p.xyz / p.w;
}

// Light scattered toward the eye along the view ray up to the scene depth, inside the light's range.
void main() {
    int i = lightIndex;
    vec2 st = (gl_FragCoord.xy - sceneViewport.xy) / sceneViewport.zw;
    vec3 start = unproject(st * 2.0 - 1.0, -1.0);
    vec3 ray = unproject(st * 2.0 - 1.0, texture2D(sceneDepth, st).r * 2.0 - 1.0) - start;
    float len = length(ray);
    ray /= len;
    vec3 o = start - lightPositionRange[i].xyz;
    float b = dot(o, ray), h = b * b - dot(o, o) + lightPositionRange[i].w * lightPositionRange[i].w;
    if (h <= 0.0) discard;
    float t0 = max(-b - sqrt(h), 0.0), t1 = min(-b + sqrt(h), len);
    if (t1 <= t0) discard;
    float stride = (t1 - t0) / 64.0;
    float jitter = fract(sin(dot(gl_FragCoord.xy, vec2(12.9898, 78.233))) * 43758.5453);
    vec3 sum = vec3(0.0);
    for (int s = 0; s < 64; s++) {
        vec3 p = start + ray * (t0 + (float(s) + jitter) * stride);
        vec3 c = spot(i, p);
        if (c != vec3(0.0)) sum += c * lightVisibility(i, p, 0.0);
    }
    gl_FragColor = vec4(sum * lightScatteringDensity[i] * stride, 1.0);
}
