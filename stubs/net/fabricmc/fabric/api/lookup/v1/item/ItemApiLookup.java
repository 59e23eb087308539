// Stand-in for Fabric API's ItemApiLookup: finds an API instance for an item stack.
package net.fabricmc.fabric.api.lookup.v1.item;

import net.minecraft.class_1799;

public interface ItemApiLookup<A, C> {
    A find(class_1799 stack, C context);
}
