// Stand-in for Fabric Loader: reads fabric.mod.json from the class path and calls the entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final List<JsonObject> mods = new ArrayList<>();
    private boolean started;

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    public List<String> mixinConfigs() {
        return values("mixins", null);
    }

    public List<String> modIds() {
        return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    /** Runs "main" then "client", once, as the client starts. */
    public void startClient() {
        if (started) {
            return;
        }
        started = true;
        for (String name : values("entrypoints", "main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : values("entrypoints", "client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    @Override
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    private List<String> values(String key, String subKey) {
        List<String> values = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonElement element = mod.get(key);
            if (element != null && subKey != null) {
                element = element.getAsJsonObject().get(subKey);
            }
            if (element != null) {
                // Unlike Fabric Loader, which also accepts object entries, this stub takes only
                // strings; an object here throws.
                element.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
            }
        }
        return values;
    }

    private static Object create(String className) {
        try {
            // Unlike Fabric Loader, which also accepts Class::member references, only a public
            // no-argument constructor is tried.
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
