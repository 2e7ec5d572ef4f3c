/*
 * Tests which image each screen draws, using the paths file slots. The slots are read as loading,
 * menu, settings and play. The world list gets the play slot, the options screen the settings
 * slot, and the pause menu the menu slot. An empty slot leaves the game's dirt in place. Open,
 * world-free screens show the play and settings images darkened by the mask, while the pause menu
 * shows its image unmasked. Inside a world the world background replaces the dirt. Lists draw the
 * crop of the full screen in their bands, and the background is cropped to 16:9 whichever way the
 * screen's shape differs.
 */
package com.example.loadingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.loadingmod.video.BackgroundCache;
import com.example.loadingmod.video.LoadingState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.multiplayer.WorldClient;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

/** Screen backgrounds, the world background, list screens and the options texture in a world. */
class ScreensTest {
    /**
     * DIRT is the stub dirt tint 0.36, 0.25, 0.16 times 255, rounded: 92, 64, 41.
     */
    private static final int MENU = 0x20A040, SETTINGS = 0xC0C020, PLAY = 0x3050E0, DIRT = 0x5C4029;
    private Minecraft mc;

    /**
     * The paths are written before BackgroundCache.reload so that the reload reads them. One frame
     * is then drawn for the pixel checks.
     */
    private void open(GuiScreen screen, String... paths) throws Exception {
        mc = Game.open();
        Game.paths(paths);
        BackgroundCache.reload();
        LoadingState.isFinishedLoading = true;
        mc.func_147108_a(screen);
        mc.func_71411_J();
    }

    @AfterEach
    void leaveWorld() {
        // Minecraft is one shared instance, so a world left set would change the next test's
        // backgrounds.
        mc.field_71441_e = null;
    }

    @Test
    void backgroundIsChosenByTheScreensClassName() throws Exception {
        String menu = Game.image("menu", MENU), settings = Game.image("settings", SETTINGS), play = Game.image("play", PLAY);
        open(new GuiSelectWorld(), "", menu, settings, play);
        Game.near(Game.masked(PLAY), Game.pixel(320, 240));
        open(new GuiOptions(), "", menu, settings, play);
        Game.near(Game.masked(SETTINGS), Game.pixel(320, 240));
        open(new GuiIngameMenu(), "", menu, settings, play);
        // The pause menu's image is compared exactly, because it is drawn without the mask.
        assertEquals(MENU, Game.pixel(320, 240));
        // A slot with no image keeps the game's dirt.
        open(new GuiOptions(), "", menu, "", play);
        Game.near(DIRT, Game.pixel(320, 240));
    }

    @Test
    void inAWorldTheWorldBackgroundReplacesTheDirt() throws Exception {
        mc = Game.open();
        mc.field_71441_e = new WorldClient();
        open(new GuiIngameMenu(), "", Game.image("menu", MENU));
        // The stub veil 0xC0101010 over the black clear gives 16 × 192/255 ≈ 12, that is 0x0C, in
        // each channel, and the menu image does not appear.
        assertEquals(0x0C0C0C, Game.pixel(320, 240));
    }

    @Test
    void listScreensStampTheBackgroundUnderTheListInPlaceOfTheDirt() throws Exception {
        // Only the play slot is set, and it holds the gradient image, so each pixel reveals where
        // it was sampled.
        open(new GuiSelectWorld(), "", "", "", Game.image("play", -1));
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        // The list spans y 32 to 416, with a header band above it and a footer band below.
        new GuiSlot(mc, Game.WIDTH, Game.HEIGHT, 32, Game.HEIGHT - 64, 36).func_148128_a(0, 0, 0);
        // Header band, list middle and footer band, each lined up with the 16:9 crop of the full screen.
        for (int y : new int[] {10, 240, 470}) {
            // At y = 240, u = 0.125 + 0.75 × 100.5/640 ≈ 0.243 and v = 240.5/480 ≈ 0.501, which
            // gives red 62 and green 128 before the mask.
            Game.near(Game.masked(Game.gradient(0.125 + 0.75 * 100.5 / Game.WIDTH, (y + 0.5) / Game.HEIGHT)), Game.pixel(100, y));
        }
    }

    @Test
    void inAWorldTheOptionsBackgroundBindsATransparentTexture() throws Exception {
        mc = Game.open();
        mc.field_71441_e = new WorldClient();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        new GuiSlot(mc, Game.WIDTH, Game.HEIGHT, 32, Game.HEIGHT - 64, 36).func_148128_a(0, 0, 0);
        // After the clear the centre stays black, so nothing visible was drawn over the list, and
        // blending and alpha testing are left enabled.
        assertEquals(0, Game.pixel(320, 240));
        assertTrue(GL11.glIsEnabled(GL11.GL_ALPHA_TEST) && GL11.glIsEnabled(GL11.GL_BLEND));
    }

    @Test
    void cropFollowsScreensWiderAndNarrowerThan16by9() throws Exception {
        open(new GuiIngameMenu(), "", Game.image("menu", -1));
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        // 640x200 is wider: v runs from 0.222 to 0.778.
        BackgroundCache.renderCurrentScreenBackground(640, 200);
        // 640/200 = 3.2 is wider than 16/9, so the v span is (16/9)/3.2 ≈ 0.5556, centred from
        // 0.2222. Pixel centre 4.5 then gives u ≈ 0.007 and v ≈ 0.235.
        Game.near(Game.gradient(4.5 / 640, 0.2222 + 0.5556 * 4.5 / 200), Game.pixel(4, 4));
        Game.near(Game.gradient(635.5 / 640, 0.2222 + 0.5556 * 195.5 / 200), Game.pixel(635, 195));
        // 200x480 is narrower: u runs from 0.383 to 0.617.
        BackgroundCache.renderCurrentScreenBackground(200, 480);
        // 200/480 ≈ 0.417, so the u span is 0.417/(16/9) ≈ 0.2344, centred from 0.3828.
        Game.near(Game.gradient(0.3828 + 0.2344 * 4.5 / 200, 4.5 / 480), Game.pixel(4, 4));
        Game.near(Game.gradient(0.3828 + 0.2344 * 195.5 / 200, 475.5 / 480), Game.pixel(195, 475));
    }
}
