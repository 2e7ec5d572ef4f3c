package com.example.loadingmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/** The test window (4:3, narrower than 16:9), test images and the paths file. */
final class Game {
    static final int WIDTH = 640, HEIGHT = 480;
    /** The mod's paths file in the game directory. */
    static final File PATHS = new File("customloadingmod_paths.txt");

    static Minecraft open() throws Exception {
        if (!Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
            Display.create();
        }
        return Minecraft.func_71410_x();
    }

    /** The RGB drawn at window pixel (x, y), y from the top. */
    static int pixel(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(4);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    static void near(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 255) - (actual >> shift & 255)) <= 3,
                    String.format("expected %06x, drew %06x", expected, actual));
        }
    }

    /** A colour darkened by the 0x73 black mask. */
    static int masked(int rgb) {
        int out = 0;
        for (int shift = 0; shift <= 16; shift += 8) out |= Math.round((rgb >> shift & 255) * 140 / 255F) << shift;
        return out;
    }

    /** A 256x256 image whose red is x and green is y, or one solid colour. */
    static String image(String name, int solid) throws Exception {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) for (int y = 0; y < 256; y++) image.setRGB(x, y, solid < 0 ? x << 16 | y << 8 : solid);
        File file = new File(name + ".png").getAbsoluteFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The gradient image's colour at texture coordinates (u, v). */
    static int gradient(double u, double v) {
        return (int) (u * 256) << 16 | (int) (v * 256) << 8;
    }

    static void paths(String... lines) throws Exception {
        Files.write(PATHS.toPath(), Arrays.asList(lines));
    }
}
