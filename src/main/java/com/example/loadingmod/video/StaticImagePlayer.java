/*
 * Draws one image file over the whole screen with direct GL11 calls, reading and uploading it
 * lazily on the first render. The load runs only once: after any failure isError stays set, and
 * every render fills the screen with red instead. render saves and restores the matrices and all
 * attributes around the draw. drawQuad crops the texture as if it were 16:9, the same way
 * BackgroundCache does.
 */
package com.example.loadingmod.video;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class StaticImagePlayer {
    /**
     * -1 means that no texture has been created.
     */
    private int textureId = -1;
    private boolean isError = false;
    private boolean isLoaded = false;
    private String imagePath;

    public StaticImagePlayer(String imagePath) {
        this.imagePath = imagePath; 
    }

    /**
     * Sets isLoaded on every path, including the early return and the catch, so a failed load is
     * not retried each frame.
     */
    private void loadTexture() {
        try {
            if (imagePath == null || imagePath.trim().isEmpty()) {
                isError = true;
                isLoaded = true;
                return;
            }
            File imgFile = new File(imagePath);
            if (!imgFile.exists()) {
                isError = true;
            } else {
                BufferedImage image = ImageIO.read(imgFile);
                if (image != null) {
                    uploadTexture(image);
                } else isError = true;
            }
        } catch (Exception e) {
            isError = true;
            e.printStackTrace();
        }
        isLoaded = true;
    }

    public void render(int screenWidth, int screenHeight) {
        if (!isLoaded) loadTexture();

        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // With bottom = screenHeight and top = 0, y grows downward, so one vertex unit is one unit
        // of the passed screen size.
        GL11.glOrtho(0, screenWidth, screenHeight, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();

        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        // The quad leaves the depth buffer untouched; the attribute pop restores the depth mask
        // and the disabled states.
        GL11.glDepthMask(false);

        if (!isError && textureId != -1) {
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            drawQuad(screenWidth, screenHeight);
        } else {
            // 加载失败时绘制纯红色全屏
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 0.0F, 0.0F, 1.0F);
            drawQuad(screenWidth, screenHeight);
        }

        // Pops in reverse push order: first the inner modelview, then the projection, then the
        // matrix pushed first in whatever mode was current on entry.
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    private void drawQuad(int screenWidth, int screenHeight) {
        float screenAspect = (float) screenWidth / screenHeight;
        float imageAspect = 16.0f / 9.0f; 

        float u1 = 0f, v1 = 0f, u2 = 1f, v2 = 1f;

        if (screenAspect > imageAspect) {
            float scale = imageAspect / screenAspect;
            float crop = (1f - scale) / 2f; 
            v1 = crop; v2 = 1f - crop;
        } else {
            float scale = screenAspect / imageAspect;
            float crop = (1f - scale) / 2f; 
            u1 = crop; u2 = 1f - crop;
        }

        // v1 sits at y = 0, so the first uploaded pixel row is drawn at the top of the screen.
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u1, v1); GL11.glVertex2f(0, 0);
        GL11.glTexCoord2f(u1, v2); GL11.glVertex2f(0, screenHeight);
        GL11.glTexCoord2f(u2, v2); GL11.glVertex2f(screenWidth, screenHeight);
        GL11.glTexCoord2f(u2, v1); GL11.glVertex2f(screenWidth, 0);
        GL11.glEnd();
    }

    private void uploadTexture(BufferedImage image) {
        textureId = GL11.glGenTextures();
        int width = image.getWidth();
        int height = image.getHeight();
        // Four bytes per pixel; for example, a 1920x1080 image needs 8,294,400 bytes.
        ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 4);
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        // ARGB 转 RGBA，alpha 固定为不透明
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                buffer.put((byte) ((pixel >> 16) & 0xFF));
                buffer.put((byte) ((pixel >> 8) & 0xFF));
                buffer.put((byte) (pixel & 0xFF));
                buffer.put((byte) 0xFF);
            }
        }
        // flip sets the limit to the bytes written and the position back to 0, where glTexImage2D
        // starts reading.
        buffer.flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        // Only level 0 is uploaded, so both filters avoid the mipmap modes, which would need the
        // missing levels.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }
}
