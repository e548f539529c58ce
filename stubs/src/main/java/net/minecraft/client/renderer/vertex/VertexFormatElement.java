// Stand-in for the game host: one attribute of a vertex (its use, type and count of components).
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public enum EnumType {
        FLOAT(4), UBYTE(1), SHORT(2);
        final int size;
        EnumType(int size) { this.size = size; }
    }

    public enum EnumUsage { POSITION, COLOR, UV }

    private final int index, count;
    private final EnumType type;
    private final EnumUsage usage;

    public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count) { this.index = index; this.type = type; this.usage = usage; this.count = count; }

    public EnumUsage func_177375_c() { return usage; }
    public int func_177369_e() { return index; }
    public EnumType func_177367_b() { return type; }
    public int func_177370_d() { return count; }
    public int size() { return type.size * count; }
}
