package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's scrolling list: a dirt middle between dirt header and footer bands. */
public class GuiSlot {
    public int field_148152_e;
    public int field_148151_d;
    public int field_148153_b;
    public int field_148154_c;
    private final int height;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        field_148152_e = 0;
        field_148151_d = width;
        field_148153_b = top;
        field_148154_c = bottom;
        this.height = height;
    }

    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        Gui.dirt(field_148152_e, field_148153_b, field_148151_d, field_148154_c).func_78381_a();
        func_148120_b(field_148152_e, field_148153_b, mouseX, mouseY);
        func_148136_c(0, field_148153_b, 255, 255);
        func_148136_c(field_148154_c, height, 255, 255);
    }

    /** Draws the entries: this list has none. */
    protected void func_148120_b(int insideLeft, int insideTop, int mouseX, int mouseY) {
    }

    /**
     * This ignores both alpha arguments and draws the plain dirt tint, unlike the game, whose band
     * fades by them.
     */
    protected void func_148136_c(int startY, int endY, int startAlpha, int endAlpha) {
        Gui.dirt(field_148152_e, startY, field_148151_d, endY).func_78381_a();
    }
}
