package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's screen: its size, its backgrounds and a plain frame. */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;

    /** Sets the game and the size, then builds the screen. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /** Draws the screen's background. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        func_146278_c(0);
    }

    /** The world background: a dark veil in a world, else the dirt. */
    public void func_146270_b(int tint) {
        if (field_146297_k != null && field_146297_k.field_71441_e != null) {
            func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
        } else {
            func_146278_c(tint);
        }
    }

    /** The dirt background over the whole screen. */
    public void func_146278_c(int tint) {
        dirt(0, 0, field_146294_l, field_146295_m).func_78381_a();
    }
}
