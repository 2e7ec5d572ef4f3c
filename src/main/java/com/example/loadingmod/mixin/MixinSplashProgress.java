/*
 * Draws the loading image inside run of the anonymous class SplashProgress$1, right before each
 * Display.update() that run calls; the target is named by its binary class name with remapping
 * off. Unlike MixinMinecraft there is no finished-loading check, so drawing lasts as long as that
 * loop keeps calling update, and this class keeps its own player, separate from MixinMinecraft's.
 */
package com.example.loadingmod.mixin;

import com.example.loadingmod.config.PathHelper;
import com.example.loadingmod.video.StaticImagePlayer;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraftforge.fml.client.SplashProgress$1", remap = false)
public class MixinSplashProgress {

    @Unique
    private StaticImagePlayer customLoadingMod$imagePlayer = null;

    // Injects directly into the Forge background thread
    @Inject(
            method = "run",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/opengl/Display;update()V",
                    shift = At.Shift.BEFORE
            ),
            require = 0 // Tells Mixin it is okay if this injection fails
    )
    private void onDisplayUpdate(CallbackInfo ci) {
        // Built on the first frame from the loading path, then reused for every later frame.
        if (customLoadingMod$imagePlayer == null) {
            String[] paths = PathHelper.getPaths();
            customLoadingMod$imagePlayer = new StaticImagePlayer(paths[0]);
        }

        // Get current window size
        int screenWidth = Display.getWidth();
        int screenHeight = Display.getHeight();

        // A zero-sized display skips both the clear and the draw.
        if (screenWidth > 0 && screenHeight > 0) {
            // Clear the background to black before drawing the image
            GL11.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

            customLoadingMod$imagePlayer.render(screenWidth, screenHeight);
        }
    }
}
