package net.minecraft.client.renderer.vertex;

/** Stand-in for the game's vertex layouts: position and texture. */
public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat();
}
