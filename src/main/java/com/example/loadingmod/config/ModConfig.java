/*
 * OneConfig settings page for four background image paths (loading, main menu, settings, play),
 * each a static text field paired with a button that opens a native file dialog. Whenever a path
 * changes, whether typed or chosen in the dialog, all four are written to PathHelper's text file
 * and BackgroundCache.reload() is called, because the mixins read their paths from that file. The
 * constructor must run initialize() before it applies the file's values and registers listeners. A
 * further button rewrites the enabled= lines of splash.properties.
 */
package com.example.loadingmod.config;

import cc.polyfrost.oneconfig.config.Config;
import cc.polyfrost.oneconfig.config.annotations.Button;
import cc.polyfrost.oneconfig.config.annotations.Text;
import cc.polyfrost.oneconfig.config.data.Mod;
import cc.polyfrost.oneconfig.config.data.ModType;

import com.example.loadingmod.video.BackgroundCache;

import java.awt.FileDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFrame;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

public class ModConfig extends Config {

    // --- Image 1: Loading Screen ---
    @Text(name = "Loading Screen", description = "16:9 loading background", category = "Media", size = 2)
    public static String loadingPath = "";

    /**
     * Each Browse button passes a fixed index to openBrowser (0 loading, 1 menu, 2 settings, 3
     * play), and that index picks both the dialog title and the field that is set.
     */
    @Button(name = "Browse...", text = "Open File Explorer", category = "Media")
    public Runnable browseLoading = () -> openBrowser(0);

    // --- Fix Button ---
    @Button(name = "Help: Fix Loading Screen", text = "Disable Splash", category = "Media", description = "Click to automatically set enabled=false in splash.properties")
    public Runnable fixSplash = () -> {
        try {
            // The file is resolved under field_71412_D of the client instance; if it is absent,
            // nothing is written and no message is sent.
            File splashFile = new File(Minecraft.func_71410_x().field_71412_D, "config/splash.properties");
            if (splashFile.exists()) {
                List<String> lines = Files.readAllLines(splashFile.toPath());
                for (int i = 0; i < lines.size(); i++) {
                    // Matching uses the trimmed line but replaces the whole line, so "
                    // enabled=true" becomes "enabled=false"; other lines are kept, and no line is
                    // added when none matches.
                    if (lines.get(i).trim().startsWith("enabled=")) {
                        lines.set(i, "enabled=false");
                    }
                }
                // The file is rewritten even when no line changed; any read or write error is
                // printed and swallowed.
                Files.write(splashFile.toPath(), lines);

                // Send a confirmation message to the user's in-game chat
                if (Minecraft.func_71410_x().field_71439_g != null) {
                    Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText("§a[Melon Loader] Splash Screen Disabled! Please restart the game."));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    };

    // --- Image 2: Main Menu ---
    @Text(name = "Main Menu Screen", description = "16:9 home page background", category = "Media", size = 2)
    public static String menuPath = "";

    @Button(name = "Browse...", text = "Open File Explorer", category = "Media")
    public Runnable browseMenu = () -> openBrowser(1);

    // --- Image 3: Settings Menus ---
    @Text(name = "Settings Background", description = "16:9 options background", category = "Media", size = 2)
    public static String settingsPath = "";

    @Button(name = "Browse...", text = "Open File Explorer", category = "Media")
    public Runnable browseSettings = () -> openBrowser(2);

    // --- Image 4: Play/Server Selection ---
    @Text(name = "Play Background", description = "16:9 singleplayer/multiplayer background", category = "Media", size = 2)
    public static String playPath = "";

    @Button(name = "Browse...", text = "Open File Explorer", category = "Media")
    public Runnable browsePlay = () -> openBrowser(3);

    public ModConfig() {
        super(new Mod("Melon Loader", ModType.UTIL_QOL, "/melon_icon.png"), "melonloader.json");
        // initialize() runs first, so the text file's values applied below override what the
        // fields hold afterwards; a non-empty line replaces a field, while an empty line keeps its
        // current value.
        this.initialize();

        // Load paths
        String[] paths = PathHelper.getPaths();
        if (!paths[0].isEmpty()) loadingPath = paths[0];
        if (!paths[1].isEmpty()) menuPath = paths[1];
        if (!paths[2].isEmpty()) settingsPath = paths[2];
        if (!paths[3].isEmpty()) playPath = paths[3];

        // A path typed into a field is written to the text file too, so the renderers and the next
        // start read it.
        for (String option : new String[] {"loadingPath", "menuPath", "settingsPath", "playPath"}) {
            // Each listener saves all four fields, not only the changed one, because savePaths
            // rewrites the whole file.
            addListener(option, () -> {
                PathHelper.savePaths(loadingPath, menuPath, settingsPath, playPath);
                BackgroundCache.reload();
            });
        }
    }

    private void openBrowser(int type) {
        // The dialog runs on a new thread so the button callback returns at once; the modal
        // setVisible call below blocks only this thread until the user closes the dialog.
        new Thread(() -> {
            try {
                // A visible, undecorated, always-on-top frame owns the dialog and is disposed once
                // the choice has been read.
                JFrame hiddenFrame = new JFrame();
                hiddenFrame.setAlwaysOnTop(true);
                hiddenFrame.setUndecorated(true);
                hiddenFrame.setLocationRelativeTo(null);
                hiddenFrame.setVisible(true);

                String title = type == 0 ? "Select Loading Image" : type == 1 ? "Select Menu Image" : type == 2 ? "Select Settings Image" : "Select Play Image";
                FileDialog dialog = new FileDialog(hiddenFrame, title, FileDialog.LOAD);
                dialog.setFile("*.png;*.jpg;*.jpeg");
                dialog.setVisible(true);

                String file = dialog.getFile();
                String dir = dialog.getDirectory();

                hiddenFrame.dispose();

                // A cancelled dialog leaves file null, so nothing is saved; otherwise the stored
                // path is the directory string followed by the file name.
                if (file != null && dir != null) {
                    if (type == 0) loadingPath = dir + file;
                    if (type == 1) menuPath = dir + file;
                    if (type == 2) settingsPath = dir + file;
                    if (type == 3) playPath = dir + file;

                    // The text file is written before BackgroundCache.reload(), then this.save()
                    // stores the config itself; any exception in this thread is printed and
                    // dropped.
                    PathHelper.savePaths(loadingPath, menuPath, settingsPath, playPath);
                    BackgroundCache.reload();

                    this.save();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
