// Stand-in for Minecraft's RegistryEntry (class_6880) and its Reference: a registered value with its key.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(class_5321<T> method_40237, T comp_349) implements class_6880<T> {
    }
}
