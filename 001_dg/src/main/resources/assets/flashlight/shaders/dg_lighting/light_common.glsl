// Spot lights and their shadows. Positions are relative to the view origin; shadow data is
// relative to the shadow map's own light position.
uniform vec4 lightPositionRange[40];
uniform vec4 lightDirectionOuter[40];
uniform vec4 lightColorInner[40];
uniform vec4 shadowPositionRange[40];
uniform vec4 shadowDirectionTan[40];
uniform vec3 shadowRight[40];
uniform float lightLensStrength[40];
uniform float tileShadowSlot[40];
uniform sampler2D shadows;
uniform sampler2D tileShadows;
uniform float tileShadowSize;
// Set only by the model pass; 0 elsewhere.
uniform float receiverModelKey;
uniform vec3 receiverModelMin;
uniform vec3 receiverModelMax;

// Unshadowed light at p: cone, falloff to the range and lens rings.
vec3 spot(int i, vec3 p) {
    vec3 d = p - lightPositionRange[i].xyz;
    float dist = length(d);
    float c = dot(d, lightDirectionOuter[i].xyz) / max(dist, 1e-4);
    float outer = lightDirectionOuter[i].w;
    float fall = 1.0 - clamp(dist / lightPositionRange[i].w, 0.0, 1.0);
    // Three rings across the cone, by the angle's tangent relative to the outer edge.
    float r = sqrt(max(1.0 - c * c, 0.0)) / max(c, 1e-4) * outer / sqrt(1.0 - outer * outer);
    float lens = 1.0 + 0.3 * lightLensStrength[i] * cos(r * 18.85);
    return lightColorInner[i].rgb * smoothstep(outer, lightColorInner[i].w, c) * fall * fall * lens;
}

// One plane of one 25x25 sample of the atlas: 8 x 5 slots, planes 125 texels apart.
vec4 shadowTexel(int i, vec2 cell, float plane) {
    vec2 slot = vec2(mod(float(i), 8.0), floor(float(i) / 8.0)) * 25.0;
    return texture2D(shadows, (slot + cell + vec2(0.5, 0.5 + plane * 125.0)) / vec2(200.0, 375.0));
}

// 1.0 when the occluder stored in a sample cuts the segment from the shadow origin to rel:
// a box, a triangle, or (own sample only) the sample's depth.
float blocked(int i, vec2 cell, vec3 rel, bool own) {
    vec4 a = shadowTexel(i, cell, 0.0), b = shadowTexel(i, cell, 1.0), c = shadowTexel(i, cell, 2.0);
    vec4 dt = shadowDirectionTan[i];
    float range = shadowPositionRange[i].w, extent = range + 2.0;
    float limit = 1.0 - 0.03 / length(rel);
    // The sample's hit point; a tile model is not shadowed by its own block's sample.
    vec2 ab = ((cell + 0.5) / 12.5 - 1.0) * dt.w;
    vec3 hit = (dt.xyz + shadowRight[i] * ab.x + cross(shadowRight[i], dt.xyz) * ab.y) * a.w * range
            + shadowPositionRange[i].xyz;
    if (receiverModelKey > 0.5 && abs(floor(c.w * 65535.0 + 0.5) - receiverModelKey) < 0.5
            && all(greaterThan(hit, receiverModelMin - 0.01)) && all(lessThan(hit, receiverModelMax + 0.01))) return 0.0;
    vec3 p = (a.xyz * 2.0 - 1.0) * extent, q = (b.xyz * 2.0 - 1.0) * extent;
    if (b.w > 0.75) {
        vec3 t0 = p / rel, t1 = q / rel;
        vec3 tn = min(t0, t1), tf = max(t0, t1);
        float enter = max(max(tn.x, tn.y), tn.z), leave = min(min(tf.x, tf.y), tf.z);
        return float(enter <= leave && leave > 0.0 && enter < limit);
    }
    if (b.w > 0.25) {
        vec3 e1 = q - p, e2 = (c.xyz * 2.0 - 1.0) * extent - p, h = cross(rel, e2), k = cross(-p, e1);
        float det = dot(e1, h);
        float u = dot(-p, h) / det, v = dot(rel, k) / det, t = dot(e2, k) / det;
        return float(abs(det) > 1e-9 && u >= -1e-4 && v >= -1e-4 && u + v <= 1.0001 && t > 0.0 && t < limit);
    }
    float fwd = dot(rel, dt.xyz);
    return float(own && a.w < 1.0 && fwd > a.w * range + 0.1 + fwd * dt.w * 0.16);
}

// Depth of model casters and tile entities seen from the light, from its cell of the tile atlas.
float tileShadow(int i, vec3 rel, float fwd) {
    vec4 dt = shadowDirectionTan[i];
    vec2 ndc = vec2(dot(rel, shadowRight[i]), dot(rel, cross(shadowRight[i], dt.xyz))) / (fwd * dt.w);
    if (abs(ndc.x) >= 1.0 || abs(ndc.y) >= 1.0) return 1.0;
    float slot = tileShadowSlot[i];
    vec2 texel = vec2(mod(slot, 8.0), floor(slot / 8.0)) * tileShadowSize
            + clamp((ndc * 0.5 + 0.5) * tileShadowSize, 0.5, tileShadowSize - 0.5);
    float z = texture2D(tileShadows, texel / (tileShadowSize * vec2(8.0, 5.0))).r * 2.0 - 1.0;
    float f = shadowPositionRange[i].w, n = min(0.05, f * 0.01);
    float depth = 2.0 * f * n / (f + n - z * (f - n));
    return float(fwd <= depth + 0.04 + fwd * dt.w * 4.0 / tileShadowSize);
}

// 0 in shadow, 1 lit. reach 1 also tests the neighbouring samples' boxes and triangles.
float lightVisibility(int i, vec3 p, float reach) {
    vec3 rel = p - shadowPositionRange[i].xyz;
    vec4 dt = shadowDirectionTan[i];
    float fwd = dot(rel, dt.xyz);
    if (fwd <= 0.0) return 1.0;
    vec2 ab = vec2(dot(rel, shadowRight[i]), dot(rel, cross(shadowRight[i], dt.xyz))) / (fwd * dt.w);
    if (abs(ab.x) >= 1.0 || abs(ab.y) >= 1.0) return 1.0;
    vec2 cell = floor((ab * 0.5 + 0.5) * 25.0);
    for (float y = -reach; y <= reach; y++) {
        for (float x = -reach; x <= reach; x++) {
            vec2 n = cell + vec2(x, y);
            if (n == clamp(n, 0.0, 24.0) && blocked(i, n, rel, x == 0.0 && y == 0.0) > 0.5) return 0.0;
        }
    }
    return tileShadow(i, rel, fwd);
}
