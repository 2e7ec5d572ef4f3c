package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's texture manager. The game's own art is not here: a name that was never
 * registered binds a blank white placeholder.
 */
public class TextureManager {
    private final Map<String, DynamicTexture> textures = new HashMap<>();
    private int registered;

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        // One counter runs across all names here, so numbers skip; the game numbers each name's
        // locations separately from 1.
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + ++registered);
        textures.put(location.func_110623_a(), texture);
        return location;
    }

    public void func_110577_a(ResourceLocation location) {
        DynamicTexture texture = textures.get(location.func_110623_a());
        if (texture == null) {
            BufferedImage blank = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            blank.setRGB(0, 0, 0xFFFFFFFF);
            textures.put(location.func_110623_a(), texture = new DynamicTexture(blank));
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.id);
    }

    public void func_147645_c(ResourceLocation location) {
        DynamicTexture texture = textures.remove(location.func_110623_a());
        if (texture != null) GL11.glDeleteTextures(texture.id);
    }
}
