/*
 * Forge entry point: on the initialization event it builds the ModConfig and keeps it in a static
 * field where other code can reach it.
 */
package com.example.loadingmod;

import com.example.loadingmod.config.ModConfig;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = "customloading", name = "Custom Loading Mod", version = "1.0")
public class CustomLoadingMod {
    public static ModConfig config;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        config = new ModConfig();
    }
}
