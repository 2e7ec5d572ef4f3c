package net.minecraft.client.gui;

/** Stand-in for the singleplayer world list: the background, then the list. */
public class GuiSelectWorld extends GuiScreen {
    private GuiSlot field_146638_t;

    @Override
    public void func_73866_w_() {
        field_146638_t = new GuiSlot(field_146297_k, field_146294_l, field_146295_m, 32, field_146295_m - 64, 36);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_146638_t.func_148128_a(mouseX, mouseY, partialTicks);
    }
}
