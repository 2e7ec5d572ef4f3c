package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for LaunchWrapper's class loader, set as the system class loader
 * (-Djava.system.class.loader). It loads the game's, Forge's, OneConfig's and the mod's classes
 * itself and passes each through the real Mixin transformer; everything else goes to its parent.
 */
public class LaunchClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "cc.polyfrost.", "com.example."};
    private IMixinTransformer transformer;

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
        Launch.classLoader = this;
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!own(name)) return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        return loaded != null ? loaded : findClass(name);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = getClassBytes(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        // Mixin starts with the first class this loader defines, once the configs can be read.
        if (transformer == null) transformer = LaunchMixinService.start();
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    public byte[] getClassBytes(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean own(String name) {
        if (name.startsWith("net.minecraft.launchwrapper.")) return false;
        for (String prefix : OWN) if (name.startsWith(prefix)) return true;
        return false;
    }
}
