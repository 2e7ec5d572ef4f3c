package net.minecraft.client.main;

import cc.polyfrost.oneconfig.config.Config;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.fml.client.SplashProgress;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Stand-in for the game's start under Forge: opens the window, loads the mod behind Forge's splash,
 * then opens the screens a player opens first, each for about two seconds, and the main menu again
 * until the window is closed. Each argument names a config page button, clicked after init.
 */
public class Main {
    /** The mod Forge finds by its @Mod annotation. */
    private static final String MOD = "com.example.loadingmod.CustomLoadingMod";

    public static void main(String[] args) throws Exception {
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle("Minecraft 1.8.9");
        Display.create();
        SplashProgress.start();
        loadMods();
        Thread.sleep(2000); // the rest of the game's loading, so the splash is seen
        SplashProgress.finish();
        for (String button : args) Config.click(button);

        Minecraft mc = Minecraft.func_71410_x();
        show(mc, null);
        show(mc, new GuiMainMenu());
        show(mc, new GuiOptions());
        show(mc, new GuiSelectWorld());
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP();
        show(mc, new GuiIngameMenu());
        mc.field_71441_e = null;
        mc.field_71439_g = null;
        mc.func_147108_a(new GuiMainMenu());
        while (!Display.isCloseRequested()) frame(mc);
        Display.destroy();
        System.exit(0);
    }

    /** Constructs the @Mod class and fires the init event at its @Mod.EventHandler methods. */
    public static void loadMods() throws Exception {
        Class<?> modClass = Class.forName(MOD);
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalStateException(MOD + " has no @Mod");
        Object mod = modClass.newInstance();
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
    }

    private static void show(Minecraft mc, GuiScreen screen) {
        mc.func_147108_a(screen);
        for (int i = 0; i < 120 && !Display.isCloseRequested(); i++) frame(mc);
    }

    private static void frame(Minecraft mc) {
        mc.func_71411_J();
        Display.sync(60);
    }
}
