package net.minecraft.client.gui;

/** Stand-in for the options screen. */
public class GuiOptions extends GuiScreen {
}
