package net.minecraft.client.renderer;

/** Stand-in for the game's Tessellator: one shared WorldRenderer, drawn on func_78381_a. */
public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer renderer = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public WorldRenderer func_178180_c() {
        return renderer;
    }

    public void func_78381_a() {
        renderer.draw();
    }
}
