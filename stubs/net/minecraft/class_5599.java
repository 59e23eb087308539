// Stand-in for Minecraft's EntityModelLoader (class_5599): builds the model part of a vanilla or mod-registered layer.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class class_5599 {
    public class_630 method_32072(class_5601 layer) {
        EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.PROVIDERS.get(layer);
        if (provider != null) {
            return provider.createModelData().method_32109();
        }
        // Elytra is the only vanilla layer known here.
        if (layer.equals(class_5602.field_27559)) {
            return class_563.method_31994().method_32109();
        }
        throw new IllegalArgumentException("No model for layer " + layer);
    }
}
