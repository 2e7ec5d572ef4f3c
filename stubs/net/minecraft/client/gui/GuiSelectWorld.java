package net.minecraft.client.gui;

/** Stand-in for the singleplayer world list: the background, then the list. */
public class GuiSelectWorld extends GuiScreen {
    private GuiSlot list;

    @Override
    public void func_73866_w_() {
        list = new GuiSlot(field_146297_k, field_146294_l, field_146295_m, 32, field_146295_m - 64, 36);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        list.func_148128_a(mouseX, mouseY, partialTicks);
    }
}
