package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the Minecraft 1.8.9 client: the game directory, the world, the player, the open
 * screen, the texture manager and one frame of the game loop.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    /** The game directory: the working directory. */
    public final File field_71412_D = new File(".");
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Opens a screen at the window's size, as displayGuiScreen does. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.setWorldAndResolution(this, Display.getWidth(), Display.getHeight());
    }

    /** One frame: the open screen drawn in window pixels, then the display update. */
    public void func_71411_J() {
        int width = Display.getWidth(), height = Display.getHeight();
        GL11.glViewport(0, 0, width, height);
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, width, height, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        if (field_71462_r != null) field_71462_r.drawScreen(0, 0, 0);
        Display.update();
    }
}
