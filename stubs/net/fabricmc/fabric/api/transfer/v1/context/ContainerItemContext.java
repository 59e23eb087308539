// Stand-in for Fabric API's ContainerItemContext: where an item stack is held.
package net.fabricmc.fabric.api.transfer.v1.context;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.minecraft.class_1657;

public interface ContainerItemContext {
    SingleSlotStorage<ItemVariant> getMainSlot();

    /**
     * The player is ignored here.
     */
    static ContainerItemContext ofPlayerSlot(class_1657 player, SingleSlotStorage<ItemVariant> slot) {
        return () -> slot;
    }
}
