package net.minecraft.client.renderer;

/** Stand-in for the game's Tessellator: one shared WorldRenderer, drawn on func_78381_a. */
public class Tessellator {
    private static final Tessellator field_178189_a = new Tessellator();
    private final WorldRenderer field_178183_a = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return field_178189_a;
    }

    public WorldRenderer func_178180_c() {
        return field_178183_a;
    }

    public void func_78381_a() {
        field_178183_a.draw();
    }
}
