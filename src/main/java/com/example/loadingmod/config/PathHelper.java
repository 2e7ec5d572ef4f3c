/*
 * Persists the four background paths in a text file relative to the working directory, one per
 * line in the order loading, menu, settings, play; savePaths rewrites the whole file and getPaths
 * reads it back.
 */
package com.example.loadingmod.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class PathHelper {
    private static final File FILE = new File("customloadingmod_paths.txt");

    public static void savePaths(String loadingPath, String menuPath, String settingsPath, String playPath) {
        try (PrintWriter out = new PrintWriter(new FileWriter(FILE))) {
            // A null path is written as an empty line so that every line keeps its position.
            out.println(loadingPath == null ? "" : loadingPath);
            out.println(menuPath == null ? "" : menuPath);
            out.println(settingsPath == null ? "" : settingsPath);
            out.println(playPath == null ? "" : playPath);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static String[] getPaths() {
        String[] paths = {"", "", "", ""};
        if (!FILE.exists()) return paths;

        try (BufferedReader in = new BufferedReader(new FileReader(FILE))) {
            String loading = in.readLine();
            String menu = in.readLine();
            String settings = in.readLine();
            String play = in.readLine();
            // Values are assigned only after all four reads, so a read error leaves all four
            // empty, while a two-line file gives those two lines followed by two empty strings.
            if (loading != null) paths[0] = loading;
            if (menu != null) paths[1] = menu;
            if (settings != null) paths[2] = settings;
            if (play != null) paths[3] = play;
        } catch (Exception e) { e.printStackTrace(); }
        return paths;
    }
}
