package cc.polyfrost.oneconfig.config;

import cc.polyfrost.oneconfig.config.annotations.Button;
import cc.polyfrost.oneconfig.config.annotations.Text;
import cc.polyfrost.oneconfig.config.data.Mod;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for OneConfig's config page: its @Text fields are kept in a JSON file under the game
 * directory's config folder, run their listeners when typed into, and its @Button fields are run
 * when clicked.
 */
public abstract class Config {
    private static final List<Config> pages = new ArrayList<>();
    private final File file;
    private final Map<String, Runnable> listeners = new HashMap<>();

    public Config(Mod modData, String configFile) {
        file = new File("config", configFile);
    }

    /** Registers the page and reads the saved options back when the file exists. */
    public void initialize() {
        pages.add(this);
        if (!file.exists()) return;
        try (Reader in = new FileReader(file)) {
            JsonObject json = new JsonParser().parse(in).getAsJsonObject();
            for (Field field : options(Text.class)) {
                if (json.has(field.getName())) field.set(this, json.get(field.getName()).getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            JsonObject json = new JsonObject();
            for (Field field : options(Text.class)) json.addProperty(field.getName(), (String) field.get(this));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void addListener(String option, Runnable listener) {
        listeners.put(option, listener);
    }

    /** Types a value into the text option of that field name on every page that has one. */
    public static void type(String option, String value) throws IllegalAccessException {
        for (Config page : pages) {
            for (Field field : page.options(Text.class)) {
                if (!field.getName().equals(option)) continue;
                field.set(page, value);
                if (page.listeners.containsKey(option)) page.listeners.get(option).run();
                page.save();
            }
        }
    }

    /** Clicks the button of that field name on every page that has one. */
    public static void click(String button) throws IllegalAccessException {
        for (Config page : pages) {
            for (Field field : page.options(Button.class)) {
                if (field.getName().equals(button)) ((Runnable) field.get(page)).run();
            }
        }
    }

    private List<Field> options(Class<? extends java.lang.annotation.Annotation> kind) {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) if (field.isAnnotationPresent(kind)) fields.add(field);
        return fields;
    }
}
