// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath, hands out entrypoints and the config folder (run/config).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, JsonObject> mods = new LinkedHashMap<>();
    private final Set<String> installedBeside = new HashSet<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    // A second fabric.mod.json with the same id silently replaces the first, while
                    // Fabric Loader refuses duplicate mods.
                    mods.put(mod.get("id").getAsString(), mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // This path is fixed under the working directory, where Fabric Loader uses the config
        // folder inside the game directory.
        return Path.of("run", "config").toAbsolutePath();
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id) || installedBeside.contains(id);
    }

    /** The host's word that another mod, which has no classes here, is installed or not. */
    public void setInstalled(String id, boolean installed) {
        if (installed) {
            installedBeside.add(id);
        } else {
            installedBeside.remove(id);
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) {
                continue;
            }
            for (JsonElement entry : all.getAsJsonArray(key)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    // Each call makes fresh instances through the no-argument constructor, and the
                    // Class::member form that Fabric Loader accepts is not handled.
                    entrypoints.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + className, e);
                }
            }
        }
        return entrypoints;
    }
}
