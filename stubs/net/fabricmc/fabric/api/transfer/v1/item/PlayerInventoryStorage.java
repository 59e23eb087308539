// Stand-in for Fabric API's PlayerInventoryStorage: a player's inventory as slots.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.minecraft.class_1657;

public interface PlayerInventoryStorage {
    List<SingleSlotStorage<ItemVariant>> getSlots();

    static PlayerInventoryStorage of(class_1657 player) {
        // These slots only read the current stack, while Fabric API's slots also insert and
        // extract.
        return () -> IntStream.range(0, player.method_31548().method_5439())
                .<SingleSlotStorage<ItemVariant>>mapToObj(slot -> () -> ItemVariant.of(player.method_31548().method_5438(slot)))
                .toList();
    }
}
