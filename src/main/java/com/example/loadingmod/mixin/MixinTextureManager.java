package com.example.loadingmod.mixin;

import com.example.loadingmod.video.BackgroundCache;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TextureManager.class)
public class MixinTextureManager {

    /**
     * This runs on every texture bind, so the cheap world check comes first.
     */
    @Inject(method = {"bindTexture", "func_110577_a"}, at = @At("HEAD"), cancellable = true)
    public void onBindTexture(ResourceLocation resource, CallbackInfo ci) {
        // Any resource path containing options_background matches, whatever its namespace.
        Minecraft mc = Minecraft.func_71410_x();

        // Only intercept the options background texture while inside a world.
        if (mc.field_71441_e != null && resource != null && resource.func_110623_a().contains("options_background")) {

            // Enable alpha testing so fully transparent pixels are not drawn.
            GlStateManager.func_179141_d();
            // The alpha test and blending enabled here stay on after this call, since nothing here
            // restores them.
            GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
            GlStateManager.func_179147_l();

            // Binding through this manager again re-enters this hook. The transparent texture
            // passes because its path must not contain options_background.
            // Bind the transparent texture instead.
            ((TextureManager) (Object) this).func_110577_a(BackgroundCache.getTransparentTexture());

            // Skip binding the original texture
            ci.cancel();
        }
    }


}
