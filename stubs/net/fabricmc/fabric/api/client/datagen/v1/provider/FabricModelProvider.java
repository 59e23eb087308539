// Stand-in for Fabric API's FabricModelProvider: item models under assets/<namespace>/models/item.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        class_4915 items = new class_4915();
        // Block state models are generated but never written, unlike Fabric API, which writes
        // block states too.
        generateBlockStateModels(new class_4910());
        generateItemModels(items);
        class_7784.class_7489 resolver = output.method_45973(class_7784.class_7490.field_39368, "models/item");
        return CompletableFuture.allOf(items.models.entrySet().stream()
                .map(entry -> class_2405.method_10320(writer, entry.getValue(), resolver.method_44107(entry.getKey())))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Model Definitions";
    }
}
