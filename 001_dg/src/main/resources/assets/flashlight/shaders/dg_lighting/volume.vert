#version 110

// The quad's corners are already in clip space.
void main() {
    gl_Position = gl_Vertex;
}
