// Stand-in for Fabric API's FabricTagProvider: tag files under data/<namespace>/tags/<registry>.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_3495;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7924;

/**
 * Each builder is written as it stands: unlike the vanilla TagProvider, this stub never checks
 * that a tag's entries exist in the registry, so a tag with an unknown id is still written.
 */
public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_2960, class_3495> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey,
                                CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 lookup);

    protected class_3495 method_27169(class_6862<T> tag) {
        return builders.computeIfAbsent(tag.id(), id -> new class_3495());
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(lookup -> {
            method_10514(lookup);
            class_7784.class_7489 resolver = output.method_45973(class_7784.class_7490.field_39367, "tags/" + registryKey.method_29177().method_12832());
            return CompletableFuture.allOf(builders.entrySet().stream()
                    .map(entry -> class_2405.method_10320(writer, entry.getValue().toJson(), resolver.method_44107(entry.getKey())))
                    .toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Tags for " + registryKey.method_29177();
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41197, registriesFuture);
        }
    }
}
