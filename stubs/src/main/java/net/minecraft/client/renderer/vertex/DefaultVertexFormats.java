// Stand-in for the game host: the vertex layouts the parts name.
package net.minecraft.client.renderer.vertex;

import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumType;
import net.minecraft.client.renderer.vertex.VertexFormatElement.EnumUsage;

public class DefaultVertexFormats {
    public static final VertexFormatElement POSITION_3F = new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.POSITION, 3);
    /** Position only. */
    public static final VertexFormat field_181705_e = new VertexFormat().add(POSITION_3F);
    /** Blocks: position, colour, texture and lightmap coordinates. */
    public static final VertexFormat field_176600_a = new VertexFormat().add(POSITION_3F)
        .add(new VertexFormatElement(0, EnumType.UBYTE, EnumUsage.COLOR, 4))
        .add(new VertexFormatElement(0, EnumType.FLOAT, EnumUsage.UV, 2))
        .add(new VertexFormatElement(1, EnumType.SHORT, EnumUsage.UV, 2));
}
