// Stand-in for Trinkets' TrinketComponent: an entity's trinket slots and the stacks worn in them.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class TrinketComponent {
    private final Map<SlotReference, class_1799> stacks = new LinkedHashMap<>();

    /** Puts a stack in the slot {@code group/name} at the index. */
    public void setStack(String slot, int index, class_1799 stack) {
        stacks.put(new SlotReference(slot, index), stack);
    }

    public List<class_3545<SlotReference, class_1799>> getEquipped(Predicate<class_1799> predicate) {
        List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();
        stacks.forEach((slot, stack) -> {
            if (predicate.test(stack)) {
                equipped.add(new class_3545<>(slot, stack));
            }
        });
        return equipped;
    }
}
