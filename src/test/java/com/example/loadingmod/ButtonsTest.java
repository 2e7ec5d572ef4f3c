/*
 * Tests the config page's Browse and Disable Splash buttons from the player's side. The browse
 * test runs the button, answers the file dialog that appears through an xdotool shell script, and
 * then polls the saved JSON until the answer has been handled. It then checks the paths file,
 * ModConfig.menuPath and a drawn pixel, and also checks that cancelling leaves both files
 * byte-for-byte unchanged. The splash test captures standard output, because the stub player
 * prints chat lines there, and checks the rewritten splash.properties.
 */
package com.example.loadingmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.loadingmod.config.ModConfig;
import com.example.loadingmod.video.LoadingState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The config page's Browse and Disable Splash buttons. */
class ButtonsTest {
    /**
     * The config page saves its text options in this file, so the test polls it to learn when a
     * dialog answer has been applied.
     */
    private static final File JSON = new File("config/melonloader.json");

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }

    /** Answers the file dialog of that title as a person does: a path typed in, or Escape. */
    private static void answer(String title, String path) throws Exception {
        // The path must be absolute: a "/" is typed on its own, then the rest of the path after a
        // half-second pause, so the first character is dropped by substring(1).
        String keys = path == null ? "xdotool key Escape" : "xdotool type /; sleep 0.5; xdotool type '" + path.substring(1) + "'; xdotool key Return";
        // The --sync option blocks until a visible window with that title exists, and only the
        // first match is used. waitFor returns once the keys are sent, not when the mod has acted
        // on them.
        new ProcessBuilder("sh", "-c", "w=$(xdotool search --sync --onlyvisible --name '" + title + "' | head -1); "
                + "xdotool windowfocus --sync $w; sleep 0.5; " + keys).inheritIO().start().waitFor();
    }

    @Test
    void browseSetsThePathRewritesBothFilesAndReloadsTheCacheOrCancelChangesNothing() throws Exception {
        Minecraft mc = Game.open();
        // The slot order is loading, menu, settings, play, so only the second line holds a real
        // image, the solid green 0x20A040.
        Game.paths("l.png", Game.image("menu", 0x20A040), "s.png", "p.png");
        Main.loadMods();
        String picked = Game.image("picked", 0x3050E0);
        // With loading marked finished, a frame draws the open screen rather than the loading
        // image.
        LoadingState.isFinishedLoading = true;
        mc.func_147108_a(new GuiMainMenu());
        mc.func_71411_J();

        // run returns before the dialog is answered, which is why answer is called after it.
        CustomLoadingMod.config.browseMenu.run();
        answer("Select Menu Image", picked);
        // This waits at most 100 × 100 ms, about ten seconds.
        for (int i = 0; i < 100 && !read(JSON).contains(picked); i++) Thread.sleep(100);
        // Only the menu line is replaced; the other three lines keep their text and order.
        assertEquals(Arrays.asList("l.png", picked, "s.png", "p.png"), Files.readAllLines(Game.PATHS.toPath()));
        assertEquals(picked, ModConfig.menuPath);
        mc.func_71411_J();
        // The new blue appears after one frame, although the test never calls
        // BackgroundCache.reload itself.
        assertEquals(0x3050E0, Game.pixel(320, 240));

        String paths = read(Game.PATHS), json = read(JSON);
        CustomLoadingMod.config.browsePlay.run();
        // A null path sends Escape, which cancels the dialog.
        answer("Select Play Image", null);
        // On cancel nothing changes, so there is nothing to poll for and a fixed wait is used.
        Thread.sleep(1000);
        assertEquals(paths, read(Game.PATHS));
        assertEquals(json, read(JSON));
    }

    @Test
    void disableSplashRewritesEveryEnabledLineAndTellsThePlayer() throws Exception {
        Main.loadMods();
        File splash = new File("config/splash.properties");
        splash.getParentFile().mkdirs();
        // The third line's leading spaces are dropped in the expected output, so an indented
        // enabled line is rewritten whole.
        Files.write(splash.toPath(), Arrays.asList("enabled=true", "logoTexture=logo.png", "  enabled=true"));
        // The stub player prints each chat line to standard output with a "[CHAT] " prefix.
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP();
        PrintStream out = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        System.setOut(new PrintStream(chat, true));
        try {
            CustomLoadingMod.config.fixSplash.run();
        } finally {
            // This restores standard output and clears the player even when the button throws, so
            // later tests are unaffected.
            System.setOut(out);
            Minecraft.func_71410_x().field_71439_g = null;
        }
        List<String> lines = Files.readAllLines(splash.toPath());
        assertEquals(Arrays.asList("enabled=false", "logoTexture=logo.png", "enabled=false"), lines);
        assertTrue(chat.toString().contains("[Melon Loader] Splash Screen Disabled!"));

        // With the file gone, the button must not create it.
        splash.delete();
        CustomLoadingMod.config.fixSplash.run();
        assertFalse(splash.exists());
    }
}
