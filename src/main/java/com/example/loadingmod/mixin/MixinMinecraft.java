/*
 * Draws the chosen loading image just before each Display.update() in updateDisplay until the main
 * menu hook sets LoadingState.isFinishedLoading. The image player is built from the first path in
 * PathHelper's file on the first frame and then kept, so a path saved later never builds a new
 * player here.
 */
package com.example.loadingmod.mixin;

import com.example.loadingmod.config.PathHelper;
import com.example.loadingmod.video.LoadingState;
import com.example.loadingmod.video.StaticImagePlayer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MixinMinecraft {

    @Unique private StaticImagePlayer customLoadingMod$imagePlayer = null;

    // Draws the loading image right before each Display.update() until the main menu opens
    @Inject(
            method = {"updateDisplay", "func_71411_J"},
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/opengl/Display;update()V",
                    shift = At.Shift.BEFORE
            )
    )
    public void onUpdateDisplay(CallbackInfo ci) {
        if (!LoadingState.isFinishedLoading) {
            if (customLoadingMod$imagePlayer == null) {
                String[] paths = PathHelper.getPaths();
                customLoadingMod$imagePlayer = new StaticImagePlayer(paths[0]);
            }

            int screenWidth = Display.getWidth();
            int screenHeight = Display.getHeight();

            // A zero-sized display skips both the clear and the draw.
            if (screenWidth > 0 && screenHeight > 0) {
                GL11.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
                customLoadingMod$imagePlayer.render(screenWidth, screenHeight);
            }
        }
    }
}
