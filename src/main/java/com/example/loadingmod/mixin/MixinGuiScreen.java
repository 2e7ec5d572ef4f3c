/*
 * Replaces the default and the plain background of every GuiScreen with the BackgroundCache image
 * while field_71441_e of the screen's field_146297_k is null, reading the path file again on each
 * call; the vanilla method still runs whenever renderCurrentScreenBackground returns false.
 */
package com.example.loadingmod.mixin;

import com.example.loadingmod.config.PathHelper;
import com.example.loadingmod.video.BackgroundCache;

import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiScreen.class)
public abstract class MixinGuiScreen {

    @Inject(method = {"drawDefaultBackground", "func_146270_b"}, at = @At("HEAD"), cancellable = true)
    public void onDrawDefaultBackground(CallbackInfo ci) {
        // The cast through Object compiles because the mixin class is merged into GuiScreen at
        // runtime.
        GuiScreen screen = (GuiScreen) (Object) this;

        // If we are inside a world, exit and let Minecraft draw its normal background
        if (screen.field_146297_k != null && screen.field_146297_k.field_71441_e != null) {
            return;
        }

        String[] paths = PathHelper.getPaths();
        BackgroundCache.loadTextures(paths[1], paths[2], paths[3]);

        if (BackgroundCache.renderCurrentScreenBackground(screen.field_146294_l, screen.field_146295_m)) {
            ci.cancel();
        }
    }

    @Inject(method = {"drawBackground", "func_146278_c"}, at = @At("HEAD"), cancellable = true)
    public void onDrawBackground(int tint, CallbackInfo ci) {
        GuiScreen screen = (GuiScreen) (Object) this;

        if (screen.field_146297_k != null && screen.field_146297_k.field_71441_e != null) {
            // func_146270_b is the method hooked by onDrawDefaultBackground, whose identical check
            // returns early, so this call runs its vanilla body without recursing.
            screen.func_146270_b(tint); // Draw the in-world background instead of the dirt texture
            ci.cancel();
            return;
        }

        String[] paths = PathHelper.getPaths();
        BackgroundCache.loadTextures(paths[1], paths[2], paths[3]);

        if (BackgroundCache.renderCurrentScreenBackground(screen.field_146294_l, screen.field_146295_m)) {
            ci.cancel();
        }
    }
}
