// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the static registries plus the enchantments that data files on the classpath define.
package net.minecraft;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;

public final class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();

    private class_5455() {
        class_7923.field_41178.getClass();
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        try {
            // data/<namespace>/enchantment/<name>.json in every classpath folder
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                // Data inside jars is skipped, unlike the game, which also loads data packed in
                // mods.
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root, 3)) {
                    files.filter(file -> root.relativize(file).getNameCount() == 3
                                    && file.getParent().getFileName().toString().equals("enchantment")
                                    && file.toString().endsWith(".json"))
                            .forEach(file -> {
                                String name = file.getFileName().toString();
                                class_2960 id = class_2960.method_60655(root.relativize(file).getName(0).toString(), name.substring(0, name.length() - 5));
                                // Registered with null contents, where the game parses the JSON
                                // file into the enchantment.
                                class_2378.method_10230(enchantments, id, new class_1887(null, null));
                            });
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the data folders", e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = class_2378.ROOTS.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<E>) registry;
    }

    @Override
    public <T> class_7871<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
        return method_30530(key);
    }
}
