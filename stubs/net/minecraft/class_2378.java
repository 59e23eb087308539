// Stand-in for Minecraft's Registry (class_2378): entries by id in registration order; a second entry under one id is refused.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> implements class_7871<T> {
    static final Map<class_5321<?>, class_2378<?>> ROOTS = new HashMap<>();

    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> entries = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
        ROOTS.put(key, this);
    }

    /**
     * A frozen registry still takes entries in this stub, unlike Minecraft, which throws once its
     * registries are frozen.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id) || registry.entries.containsKey(entry)) {
            throw new IllegalStateException("Duplicate registration in " + registry.key.method_29177() + ": " + id);
        }
        registry.byId.put(id, entry);
        registry.entries.put(entry, new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), entry));
        return entry;
    }

    public Stream<T> method_10220() {
        return byId.values().stream();
    }

    public class_2960 method_10221(T entry) {
        class_6880.class_6883<T> reference = entries.get(entry);
        return reference == null ? null : reference.method_40237().method_29177();
    }

    /**
     * An unknown id gives null in this stub, while Minecraft's defaulted registries, such as the
     * item registry, give their default entry instead.
     */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public T method_63535(class_2960 id) {
        return method_10223(id);
    }

    public Optional<class_5321<T>> method_29113(T entry) {
        return Optional.ofNullable(entries.get(entry)).map(class_6880.class_6883::method_40237);
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(byId.get(entryKey.method_29177())).map(entries::get);
    }

    @Override
    public class_6885<T> method_46735(class_6862<T> tag) {
        return new class_6885<>(tag);
    }
}
