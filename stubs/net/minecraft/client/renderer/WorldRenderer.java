package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

import org.lwjgl.opengl.GL11;

/** Stand-in for the game's vertex buffer: collects positioned, textured vertices and draws them. */
public class WorldRenderer {
    private final List<double[]> vertices = new ArrayList<>();
    private int mode;
    private double x, y, z, u, v;

    /**
     * The format is ignored, each vertex keeping position and texture; the game's begin also
     * throws if already building.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public WorldRenderer func_181673_a(double u, double v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public void func_181675_d() {
        vertices.add(new double[] {x, y, z, u, v});
    }

    /** Finishes the buffer: its vertices are dropped without being drawn. */
    public void func_178977_d() {
        vertices.clear();
    }

    void draw() {
        GL11.glBegin(mode);
        for (double[] vertex : vertices) {
            GL11.glTexCoord2d(vertex[3], vertex[4]);
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        func_178977_d();
    }
}
