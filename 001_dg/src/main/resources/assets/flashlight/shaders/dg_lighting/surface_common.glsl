// Lighting of visible surfaces; needs light_common.glsl before it.
uniform int lightCount;
uniform float lightAtCamera[40];
uniform mat4 inverseView;
uniform sampler2D terrain;
uniform sampler2D sceneDepth;
varying vec3 position;
varying vec2 uv;
varying vec4 color;

// Flat normal from the screen derivatives; it always faces the camera.
vec3 surfaceNormal() {
    return normalize(cross(dFdx(position), dFdy(position)));
}

// Light on the surface: diffuse, plus a highlight weighted by gloss.
vec3 surfaceLight(vec3 n, float gloss) {
    vec3 view = normalize(inverseView[3].xyz - position);
    vec3 sum = vec3(0.0);
    for (int i = 0; i < lightCount; i++) {
        vec3 l = normalize(lightPositionRange[i].xyz - position);
        float diffuse = dot(n, l);
        vec3 c = spot(i, position);
        if (diffuse <= 0.0 || c == vec3(0.0)) continue;
        // A light at the eye casts only shadows the eye cannot see.
        float lit = lightAtCamera[i] > 0.5 ? 1.0 : lightVisibility(i, position + n * 0.02, 1.0);
        sum += c * lit * (diffuse + gloss * pow(max(dot(reflect(-l, n), view), 0.0), 32.0));
    }
    return sum;
}
