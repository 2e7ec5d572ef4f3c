/*
 * Tests mod start-up, loading frames, the Forge splash and the main menu. At start the mod reads
 * the saved JSON, and any non-empty line of the paths file then overrides the matching option. A
 * typed option is written back to both files. Loading frames draw the loading image with a 16:9
 * crop, or solid red when it cannot be shown. Once the main menu opens, loading is marked finished
 * and the menu image replaces the panorama.
 */
package com.example.loadingmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.polyfrost.oneconfig.config.Config;

import com.example.loadingmod.config.ModConfig;
import com.example.loadingmod.config.PathHelper;
import com.example.loadingmod.video.BackgroundCache;
import com.example.loadingmod.video.LoadingState;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.client.SplashProgress;

import org.junit.jupiter.api.Test;

/** Mod start, loading screen, splash screen and main menu. */
class StartTest {
    /**
     * These are pixels five in from the right and bottom edges, used as the far corner of the
     * window.
     */
    private static final int W = Game.WIDTH - 5, H = Game.HEIGHT - 5;

    @Test
    void modStartReadsTheJsonThenNonEmptyLinesOfThePathsFile() throws Exception {
        new File("config").mkdirs();
        Files.write(new File("config/melonloader.json").toPath(),
                "{\"loadingPath\":\"a.png\",\"menuPath\":\"b.png\",\"settingsPath\":\"c.png\",\"playPath\":\"d.png\"}".getBytes());
        Game.paths("x.png", "", "z.png");
        Main.loadMods();
        // The paths file lines x.png, "" and z.png win over a.png and c.png. The empty second line
        // and the missing fourth line keep the JSON values b.png and d.png.
        assertEquals("x.png b.png z.png d.png",
                String.join(" ", ModConfig.loadingPath, ModConfig.menuPath, ModConfig.settingsPath, ModConfig.playPath));
        // The class must be exactly ModConfig, not a subclass of it.
        assertTrue(CustomLoadingMod.config.getClass() == ModConfig.class);

        // A path typed into a field reaches the paths file and outlives a restart.
        Config.type("settingsPath", "typed.png");
        Main.loadMods();
        assertEquals("typed.png", ModConfig.settingsPath);
        // Index 2 is the settings slot, so the typed value also reached the paths file.
        assertEquals("typed.png", PathHelper.getPaths()[2]);

        Game.PATHS.delete();
        // With no paths file, all four slots read as empty strings.
        assertArrayEquals(new String[] {"", "", "", ""}, PathHelper.getPaths());
    }

    @Test
    void loadingFramesShowTheImageWithA16by9CropUntilTheMainMenuOpens() throws Exception {
        Minecraft mc = Game.open();
        Game.paths(Game.image("loading", -1), "");
        LoadingState.isFinishedLoading = false;
        // A new instance has no open screen, so the frame shows only what the mod draws while
        // loading.
        new Minecraft().func_71411_J();
        // 640x480 is narrower than 16:9: u runs from 0.125 to 0.875, v over the whole image.
        Game.near(Game.gradient(0.13, 0.01), Game.pixel(4, 4));
        // Pixel centre 635.5 gives u = 0.125 + 0.75 × 635.5/640 ≈ 0.870, and 475.5/480 gives v ≈
        // 0.99.
        Game.near(Game.gradient(0.87, 0.99), Game.pixel(W, H));
        Game.near(Game.gradient(0.5, 0.5), Game.pixel(320, 240));

        BackgroundCache.reload();
        mc.func_147108_a(new GuiMainMenu());
        mc.func_71411_J();
        // The sky blue is the stub panorama, because the menu slot is empty.
        assertEquals(0x6C9BD2, Game.pixel(320, 240));
    }

    @Test
    void blankMissingOrUnreadableLoadingImageDrawsRed() throws Exception {
        Game.open();
        Files.write(new File("text.png").toPath(), "not an image".getBytes());
        // A blank path, a file that does not exist and a file that is not an image each take the
        // red path.
        for (String path : new String[] {" ", "missing.png", "text.png"}) {
            Game.paths(path);
            LoadingState.isFinishedLoading = false;
            new Minecraft().func_71411_J();
            // The path is passed as the failure message, which shows which case drew something
            // else.
            assertEquals(0xFF0000, Game.pixel(320, 240), path);
        }
    }

    @Test
    void splashFramesShowTheLoadingImage() throws Exception {
        Game.open();
        Game.paths(Game.image("loading", -1));
        SplashProgress.start();
        Thread.sleep(300);
        // The pixels are read after finish returns, so the checks see whatever the splash last
        // drew.
        SplashProgress.finish();
        Game.near(Game.gradient(0.13, 0.01), Game.pixel(4, 4));
        Game.near(Game.gradient(0.87, 0.99), Game.pixel(W, H));
    }

    @Test
    void mainMenuDrawsTheMenuImageInPlaceOfTheSkybox() throws Exception {
        Minecraft mc = Game.open();
        Game.paths("", Game.image("menu", 0x20A040));
        BackgroundCache.reload();
        mc.func_147108_a(new GuiMainMenu());
        mc.func_71411_J();
        // The test never sets the flag itself; opening the main menu and drawing a frame has to
        // set it.
        assertTrue(LoadingState.isFinishedLoading);
        assertEquals(0x20A040, Game.pixel(320, 240));
    }
}
