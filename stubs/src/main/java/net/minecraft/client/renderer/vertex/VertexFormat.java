// Stand-in for the game host: the layout of a vertex, element by element.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * A second position element is accepted, whereas the game's add ignores it with a warning.
 */
public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private int size;

    public VertexFormat add(VertexFormatElement element) {
        elements.add(element);
        offsets.add(size);
        size += element.size();
        return this;
    }

    public int func_177345_h() { return elements.size(); }
    public VertexFormatElement func_177348_c(int i) { return elements.get(i); }
    public int func_181720_d(int i) { return offsets.get(i); }
    public int size() { return size; }
}
