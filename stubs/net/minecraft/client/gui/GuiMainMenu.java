package net.minecraft.client.gui;

/** Stand-in for the main menu: a plain sky-blue panorama. */
public class GuiMainMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
    }

    private void func_73970_b(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xFF6C9BD2);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        func_73970_b(mouseX, mouseY, partialTicks);
    }
}
