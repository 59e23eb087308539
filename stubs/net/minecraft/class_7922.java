// Stand-in for Minecraft's DefaultedRegistry (class_7922): a registry that answers its default entry for an unknown id, and the default id for an unknown entry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T entry = super.method_10223(id);
        return entry == null ? super.method_10223(defaultId) : entry;
    }

    @Override
    public class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id == null ? defaultId : id;
    }
}
