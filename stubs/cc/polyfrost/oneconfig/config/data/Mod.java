package cc.polyfrost.oneconfig.config.data;

/** Stand-in for the name, category and icon of a OneConfig page. */
public class Mod {
    public final String name;
    public final ModType modType;
    public final String modIcon;

    public Mod(String name, ModType modType, String modIcon) {
        this.name = name;
        this.modType = modType;
        this.modIcon = modIcon;
    }
}
