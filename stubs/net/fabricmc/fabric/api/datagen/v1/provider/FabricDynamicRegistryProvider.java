// Stand-in for Fabric API's FabricDynamicRegistryProvider: writes each entry to data/<namespace>/<registry>/<name>.json; enchantments are the only entries with a JSON form here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1887;
import net.minecraft.class_2405;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    protected FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(registries -> {
            Entries entries = new Entries();
            configure(registries, entries);
            // Casts every value to class_1887 and writes its toJson result, so any other entry
            // throws ClassCastException, unlike Fabric API, which encodes entries with their
            // registry's codec.
            return CompletableFuture.allOf(entries.entries.entrySet().stream()
                    .map(entry -> class_2405.method_10320(writer, ((class_1887) entry.getValue()).toJson(),
                            output.method_45973(class_7784.class_7490.field_39367, entry.getKey().registry().method_12832())
                                    .method_44107(entry.getKey().method_29177())))
                    .toArray(CompletableFuture[]::new));
        });
    }

    public static final class Entries {
        private final Map<class_5321<?>, Object> entries = new LinkedHashMap<>();

        public <T> void add(class_5321<T> key, T value) {
            entries.put(key, value);
        }
    }
}
