package com.example.loadingmod.mixin;

import com.example.loadingmod.video.BackgroundCache;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.Tessellator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * On list screens the vanilla fills are discarded and the custom image is stamped into the same
 * areas.
 */
@Mixin(GuiSlot.class)
public abstract class MixinGuiSlot {

    @Shadow public int field_148152_e; // Left Border
    @Shadow public int field_148151_d; // Right Border
    @Shadow public int field_148153_b; // Top Y
    @Shadow public int field_148154_c; // Bottom Y

    // =========================================================================
    // Suppress the vanilla dirt drawing
    // =========================================================================

    // 1. Delete the dark middle background
    @Redirect(method = {"drawScreen", "func_148128_a"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/Tessellator;func_78381_a()V", ordinal = 0), require = 0)
    public void deleteMiddleDirt(Tessellator tessellator) {
        // The buffer is still finished, so later draws on this Tessellator start clean. Only the
        // first draw() in drawScreen is replaced (ordinal 0).
        tessellator.func_178180_c().func_178977_d(); // Finishes the buffer without drawing the dirt
    }

    // 2. Delete the dark top and bottom borders
    @Redirect(method = {"overlayBackground", "func_148136_c"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/Tessellator;func_78381_a()V"), require = 0)
    public void deleteHeaderDirt(Tessellator tessellator) {
        // With no ordinal, every draw() inside overlayBackground is replaced. require = 0 lets the
        // game start even if no match is found.
        tessellator.func_178180_c().func_178977_d(); // Finishes the buffer without drawing the dirt
    }


    // =========================================================================
    // Draw the custom background in the list areas
    // =========================================================================

    @Inject(method = {"drawSelectionBox", "func_148120_b"}, at = @At("HEAD"), require = 0)
    public void stampCustomMiddle(int insideLeft, int insideTop, int mouseXIn, int mouseYIn, CallbackInfo ci) {
        // This runs before each selection box, beneath the entries. It uses the open screen's
        // size, not the list's.
        Minecraft mc = Minecraft.func_71410_x();
        // Ensure we don't try to draw GUI images when we've already entered the world!
        if (mc.field_71441_e == null && mc.field_71462_r != null) {
            // The image is clipped to the list's left and right borders and its top and bottom Y.
            BackgroundCache.renderOverlay(mc.field_71462_r.field_146294_l, mc.field_71462_r.field_146295_m, this.field_148152_e, this.field_148151_d, this.field_148153_b, this.field_148154_c);
        }
    }

    @Inject(method = {"overlayBackground", "func_148136_c"}, at = @At("HEAD"), require = 0)
    public void stampCustomHeaders(int startY, int endY, int startAlpha, int endAlpha, CallbackInfo ci) {
        Minecraft mc = Minecraft.func_71410_x();
        // Headers use this call's startY and endY, so the image fills the band vanilla would have
        // covered.
        if (mc.field_71441_e == null && mc.field_71462_r != null) {
            BackgroundCache.renderOverlay(mc.field_71462_r.field_146294_l, mc.field_71462_r.field_146295_m, this.field_148152_e, this.field_148151_d, startY, endY);
        }
    }
}
