package net.minecraft.client.renderer.vertex;

/** Stand-in for a vertex layout: WorldRenderer takes position and texture for every format. */
public class VertexFormat {
}
