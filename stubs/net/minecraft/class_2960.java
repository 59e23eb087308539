// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, validated as the game does.
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!namespace.chars().allMatch(c -> valid(c, false)) || namespace.isEmpty()
                || !path.chars().allMatch(c -> valid(c, true))) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    private static boolean valid(int c, boolean path) {
        return c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/';
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        // A leading colon, as in ":stone", throws here, where the real parser falls back to
        // minecraft.
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12832() {
        return path;
    }

    public String method_12836() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 other) {
        // Orders by the whole namespace:path string, where the real class compares paths first.
        return toString().compareTo(other.toString());
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
