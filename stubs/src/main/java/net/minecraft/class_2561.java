// Stand-in for Minecraft's Text (class_2561): literal and translatable texts; keys read assets/*/lang/en_us.json.
package net.minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String string) {
        return new class_5250(() -> string);
    }

    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(() -> {
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
            }
            // Arguments are filled in by String.format here, so a specifier such as %d works and a
            // malformed one throws; Minecraft's translatable text accepts only %s, %n$s and %%.
            return String.format(Language.TRANSLATIONS.getOrDefault(key, key), values);
        });
    }

    /** The en_us.json files found on the class path. */
    final class Language {
        static final Map<String, String> TRANSLATIONS = new HashMap<>();

        static {
            try {
                for (String namespace : FabricLoaderImpl.INSTANCE.modIds()) {
                    String file = "assets/" + namespace + "/lang/en_us.json";
                    for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(file))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read a lang file", e);
            }
        }

        private Language() {
        }
    }
}
