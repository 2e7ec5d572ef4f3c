package cc.polyfrost.oneconfig.config.data;

/** Stand-in for OneConfig's mod categories. */
public enum ModType {
    UTIL_QOL
}
