// Stand-in for Minecraft's RegistryEntryList (class_6885): the entries named by a tag.
package net.minecraft;

public record class_6885<T>(class_6862<T> tag) {
}
