/*
 * Keeps up to three background images loaded from disk as textures and draws the one that fits the
 * open screen, chosen by words in the screen's class name. renderCurrentScreenBackground picks the
 * image and calls render, which stores it in lastRenderedLoc. renderOverlay then redraws a
 * rectangle of that same image, so it only draws after a successful background draw. Both drawers
 * crop the image as if it were 16:9, so it fills the screen without stretching.
 */
package com.example.loadingmod.video;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class BackgroundCache {
    /**
     * Each slot is null when its configured path gave no image; a null slot makes render return
     * false.
     */
    private static ResourceLocation menuBg, settingsBg, playBg;
    private static ResourceLocation transparentTex;
    /**
     * Guards loadTextures; a load sets it and only reload clears it.
     */
    private static boolean loaded = false;
    
    // 记录最近一次渲染时使用的背景，用于在 Overlay 阶段复用
    private static ResourceLocation lastRenderedLoc;

    /**
     * Runs once and ignores later calls until reload() clears the flag. Each load frees the textures
     * of the one before. A blank, missing or unreadable path leaves that slot null, and screens
     * mapped to it draw no background.
     */
    public static void loadTextures(String menu, String settings, String play) {
        if (loaded) return;
        for (ResourceLocation old : new ResourceLocation[] {menuBg, settingsBg, playBg}) {
            if (old != null) Minecraft.func_71410_x().func_110434_K().func_147645_c(old);
        }
        lastRenderedLoc = null; // renderOverlay must not bind a freed texture
        menuBg = loadTex(menu, "custom_menu");
        settingsBg = loadTex(settings, "custom_settings");
        playBg = loadTex(play, "custom_play");
        loaded = true;
    }

    /**
     * Only clears the flag. The fields keep their old values until the next loadTextures call
     * frees and reassigns them.
     */
    public static void reload() {
        loaded = false;
    }
    
    /**
     * Builds a 1x1 image whose single pixel is 0, which means zero alpha, registers it on the
     * first call and returns the cached location after that. loadTextures never frees it.
     */
    public static ResourceLocation getTransparentTexture() {
        if (transparentTex == null) {
            BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            img.setRGB(0, 0, 0); // 全透明
            transparentTex = Minecraft.func_71410_x().func_110434_K().func_110578_a("transparent_dirt", new DynamicTexture(img));
        }
        return transparentTex;
    }

    /**
     * Returns null instead of throwing in every failure case: a blank path, a missing file, a
     * format ImageIO cannot read (read returns null), or any exception, whose stack trace is
     * printed.
     */
    private static ResourceLocation loadTex(String path, String name) {
        if (path == null || path.trim().isEmpty()) return null;
        try {
            File f = new File(path);
            if (!f.exists()) return null;
            BufferedImage img = ImageIO.read(f);
            if (img == null) return null;
            return Minecraft.func_71410_x().func_110434_K().func_110578_a(name, new DynamicTexture(img));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when a background image was actually drawn; it returns false when no
     * screen qualifies or the chosen slot is null.
     */
    public static boolean renderCurrentScreenBackground(int width, int height) {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        // A screen qualifies only when one of the two nested fields tested here is null. In every
        // other case the else branch clears lastRenderedLoc, so a later renderOverlay draws
        // nothing.
        if (screen != null && (screen.field_146297_k == null || screen.field_146297_k.field_71441_e == null)) {
            String className = screen.getClass().getSimpleName().toLowerCase();
            ResourceLocation loc = null;
            boolean drawResult = false;
            boolean isListMenu = true;

            // The checks run in this order, so a name that matches both groups goes to play. For
            // example, GuiMultiplayer lowercases to guimultiplayer and gets playBg, and GuiOptions
            // gets settingsBg. Any other name, such as guimainmenu, gets menuBg with no dark mask.
            if (className.contains("selectworld") || className.contains("multiplayer") || className.contains("singleplayer")) {
                loc = playBg;
            } else if (className.contains("options") || className.contains("settings") || className.contains("controls") || 
                       className.contains("language") || className.contains("snooper") || className.contains("skin") || 
                       className.contains("resourcepack")) {
                loc = settingsBg;
            } else {
                loc = menuBg;
                isListMenu = false; 
            }

            drawResult = render(loc, width, height);
            
            // 列表类菜单（游戏选择/设置）再覆盖一层半透明黑色遮罩
            if (drawResult && isListMenu) {
                // The mask is drawn only over a real image, so a null slot leaves the screen
                // untouched.
                Gui.func_73734_a(0, 0, width, height, 0x73000000);
                // Repeats the two state calls that render makes before binding, so whatever draws
                // next starts from that state with a white colour.
                GlStateManager.func_179098_w();
                GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            }
            
            return drawResult;
        } else {
            lastRenderedLoc = null;
            return false;
        }
    }

    /**
     * Records loc before drawing so that renderOverlay can reuse it, then emits one full-screen
     * quad with position and texture coordinates.
     */
    private static boolean render(ResourceLocation loc, int width, int height) {
        if (loc == null) return false;
        lastRenderedLoc = loc;
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179098_w();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(loc);
        // Crops as if the texture were 16:9, whatever its real size. A wider screen such as
        // 2560x1080 has aspect 2.370, giving scale 0.75 and crop 0.125, so v runs from 0.125 to
        // 0.875. A narrower screen such as 1280x1024 has aspect 1.25, giving scale 0.703 and crop
        // 0.148, so u runs from 0.148 to 0.852. At exactly 16:9 the crop is 0.
        float screenAspect = (float) width / height;
        float imageAspect = 16.0f / 9.0f;
        float u1 = 0.0f, v1 = 0.0f, u2 = 1.0f, v2 = 1.0f;
        if (screenAspect > imageAspect) {
            float scale = imageAspect / screenAspect;
            float crop = (1.0f - scale) / 2.0f;
            v1 = crop; v2 = 1.0f - crop;
        } else {
            float scale = screenAspect / imageAspect;
            float crop = (1.0f - scale) / 2.0f;
            u1 = crop; u2 = 1.0f - crop;
        }
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // Vertices go bottom-left, bottom-right, top-right, top-left, with v1 on the y = 0 edge
        // and v2 on the y = height edge.
        worldrenderer.func_181662_b(0.0D, height, 0.0D).func_181673_a(u1, v2).func_181675_d();
        worldrenderer.func_181662_b(width, height, 0.0D).func_181673_a(u2, v2).func_181675_d();
        worldrenderer.func_181662_b(width, 0.0D, 0.0D).func_181673_a(u2, v1).func_181675_d();
        worldrenderer.func_181662_b(0.0D, 0.0D, 0.0D).func_181673_a(u1, v1).func_181675_d();
        tessellator.func_78381_a();
        return true;
    }

    // 按屏幕坐标截取背景图中对应区域铺贴到指定矩形，并附加半透明黑色遮罩
    public static boolean renderOverlay(int screenWidth, int screenHeight, int left, int right, int startY, int endY) {
        // Only draws after a successful render that the else branch or loadTextures has not
        // cleared since; otherwise it returns false.
        if (lastRenderedLoc == null) return false;
        
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179098_w();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(lastRenderedLoc);
        
        // Recomputes the same crop window as render, so the patch lines up with the full
        // background under it.
        float screenAspect = (float) screenWidth / screenHeight;
        float imageAspect = 16.0f / 9.0f;
        float u1 = 0.0f, v1 = 0.0f, u2 = 1.0f, v2 = 1.0f;
        
        if (screenAspect > imageAspect) {
            float scale = imageAspect / screenAspect;
            float crop = (1.0f - scale) / 2.0f;
            v1 = crop; v2 = 1.0f - crop;
        } else {
            float scale = screenAspect / imageAspect;
            float crop = (1.0f - scale) / 2.0f;
            u1 = crop; u2 = 1.0f - crop;
        }

        // Maps screen positions linearly into that window. With u running from 0.148 to 0.852 on a
        // 1280-wide screen, left 0 gives 0.148 and right 640 gives 0.5.
        float uLeft = u1 + (u2 - u1) * ((float) left / screenWidth);
        float uRight = u1 + (u2 - u1) * ((float) right / screenWidth);
        float vTop = v1 + (v2 - v1) * ((float) startY / screenHeight);
        float vBottom = v1 + (v2 - v1) * ((float) endY / screenHeight);
        
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        worldrenderer.func_181662_b(left, endY, 0.0D).func_181673_a(uLeft, vBottom).func_181675_d();
        worldrenderer.func_181662_b(right, endY, 0.0D).func_181673_a(uRight, vBottom).func_181675_d();
        worldrenderer.func_181662_b(right, startY, 0.0D).func_181673_a(uRight, vTop).func_181675_d();
        worldrenderer.func_181662_b(left, startY, 0.0D).func_181673_a(uLeft, vTop).func_181675_d();
        tessellator.func_78381_a();
        
        // 叠加半透明黑色遮罩
        Gui.func_73734_a(left, startY, right, endY, 0x73000000);
        
        // 重置渲染状态
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        return true;
    }
}
