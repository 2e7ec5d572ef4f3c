package net.minecraft.util;

/** Stand-in for a texture's name. */
public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String func_110623_a() {
        return path;
    }
}
