// Stand-in for Fabric API's ItemVariant: an item with its data.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1799;

public final class ItemVariant {
    private final class_1799 stack;

    private ItemVariant(class_1799 stack) {
        this.stack = stack;
    }

    public static ItemVariant of(class_1799 stack) {
        return new ItemVariant(stack.method_56701(stack.method_7909(), 1));
    }

    public class_1799 toStack() {
        return stack.method_56701(stack.method_7909(), 1);
    }
}
