package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LaunchWrapper's Launch: the globals that Mixin's own LaunchWrapper property service
 * reads. The game itself starts at net.minecraft.client.main.Main.
 */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
    public static LaunchClassLoader classLoader;
}
