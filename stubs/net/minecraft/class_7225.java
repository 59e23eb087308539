// Stand-in for Minecraft's RegistryWrapper (class_7225) with its WrapperLookup: registries found by key.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
        <T> class_7871<T> method_46762(class_5321<? extends class_2378<? extends T>> key);
    }
}
