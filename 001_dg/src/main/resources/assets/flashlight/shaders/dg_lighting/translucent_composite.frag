#version 110
uniform sampler2D layers;
uniform sampler2D ambient;
varying vec2 uv;

// Covered parts keep the unlit scene under the lit layer, so light added behind it is dimmed.
void main() {
    vec4 layer = texture2D(layers, uv);
    gl_FragColor = vec4(layer.rgb + layer.a * texture2D(ambient, uv).rgb, layer.a);
}
