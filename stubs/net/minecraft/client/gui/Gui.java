package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** Stand-in for the game's Gui drawing helpers. */
public class Gui {
    /** The dirt texture of the game's backgrounds and lists. */
    public static final ResourceLocation OPTIONS_BACKGROUND = new ResourceLocation("textures/gui/options_background.png");

    /** Fills a rectangle in an ARGB colour, blended. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
        GL11.glRecti(left, top, right, bottom);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** Binds the dirt texture and puts a dirt-coloured quad into the Tessellator; the caller draws it. */
    static Tessellator dirt(int left, int top, int right, int bottom) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(OPTIONS_BACKGROUND);
        GlStateManager.func_179131_c(0.36F, 0.25F, 0.16F, 1F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer renderer = tessellator.func_178180_c();
        renderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        renderer.func_181662_b(left, bottom, 0).func_181673_a(0, 1).func_181675_d();
        renderer.func_181662_b(right, bottom, 0).func_181673_a(1, 1).func_181675_d();
        renderer.func_181662_b(right, top, 0).func_181673_a(1, 0).func_181675_d();
        renderer.func_181662_b(left, top, 0).func_181673_a(0, 0).func_181675_d();
        return tessellator;
    }
}
