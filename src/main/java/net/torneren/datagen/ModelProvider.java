/*
 * Generates model data for the mod's items, taking the item list from the registry rather than
 * from a fixed set, and produces no block-state models.
 */
package net.torneren.datagen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ModelProvider extends FabricModelProvider {
    public ModelProvider(FabricDataOutput output) {
        super(output);
    }

    /**
     * Empty body, so this provider writes no block-state or block model files.
     */
    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {

    }

    /**
     * Only items already registered when data generation runs are seen, and each one gets the same
     * template, class_4943.field_22938.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Every registered item whose namespace is torneren gets a generated flat item
        // model, so new items need no entry here.
        class_7923.field_41178.method_10220()
                .filter(i -> class_7923.field_41178.method_10221(i).method_12836().equals("torneren"))
                .forEach(i -> itemModelGenerator.method_65442(i, class_4943.field_22938));
    }
}
