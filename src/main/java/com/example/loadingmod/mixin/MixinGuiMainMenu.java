/*
 * Hooks the main menu: its initialization sets LoadingState.isFinishedLoading, which stops the
 * loading-image drawing in MixinMinecraft, and each skybox draw hands the menu, settings and play
 * paths to BackgroundCache, cancelling the vanilla skybox only when a custom background was drawn.
 */
package com.example.loadingmod.mixin;

import com.example.loadingmod.config.PathHelper;
import com.example.loadingmod.video.BackgroundCache;
import com.example.loadingmod.video.LoadingState;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiMainMenu.class)
public abstract class MixinGuiMainMenu extends GuiScreen {

    @Inject(method = {"initGui", "func_73866_w_"}, at = @At("HEAD"))
    public void onInitGui(CallbackInfo ci) {
        LoadingState.isFinishedLoading = true;
    }

    @Inject(method = {"renderSkybox", "func_73970_b"}, at = @At("HEAD"), cancellable = true)
    public void onRenderSkybox(int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        // The path file is read from disk again on every skybox call.
        String[] paths = PathHelper.getPaths();
        BackgroundCache.loadTextures(paths[1], paths[2], paths[3]);

        if (BackgroundCache.renderCurrentScreenBackground(this.field_146294_l, this.field_146295_m)) {
            ci.cancel();
        }
    }
}
