// Stand-in for Minecraft's RegistryEntryLookup (class_7871): finds a registry's tags.
package net.minecraft;

public interface class_7871<T> {
    class_6885<T> method_46735(class_6862<T> tag);
}
