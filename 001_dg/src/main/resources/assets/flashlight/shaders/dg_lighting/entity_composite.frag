#version 110
uniform sampler2D illumination;
uniform sampler2D visibility;
uniform float maskEnabled;
varying vec2 uv;

void main() {
    float mask = maskEnabled > 0.5 ? texture2D(visibility, uv).r : 1.0;
    gl_FragColor = vec4(texture2D(illumination, uv).rgb * mask, 1.0);
}
