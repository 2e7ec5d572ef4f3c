package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/** Stand-in for the game's GL state calls: each sets the GL state it names. */
public class GlStateManager {
    public static void func_179098_w() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void func_179141_d() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void func_179092_a(int func, float ref) {
        GL11.glAlphaFunc(func, ref);
    }

    public static void func_179147_l() {
        GL11.glEnable(GL11.GL_BLEND);
    }
}
