// Stand-in for Fabric API's FabricElytraItem: an item that glides like an elytra while usable.
package net.fabricmc.fabric.api.entity.event.v1;

import net.minecraft.class_1309;
import net.minecraft.class_1770;
import net.minecraft.class_1799;

public interface FabricElytraItem {
    /**
     * Ignores tickElytra; Fabric API also runs the vanilla elytra tick when it is true.
     */
    default boolean useCustomElytra(class_1309 entity, class_1799 chestStack, boolean tickElytra) {
        return class_1770.method_7804(chestStack);
    }
}
