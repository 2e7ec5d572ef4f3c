package net.minecraft.client.gui;

/** Stand-in for the in-game pause screen. */
public class GuiIngameMenu extends GuiScreen {
}
