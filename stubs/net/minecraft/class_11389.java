// Stand-in for Minecraft's ProvidedTagBuilder (class_11389): adds registry keys to a tag builder.
package net.minecraft;

public final class class_11389 {
    private final class_3495 builder;

    private class_11389(class_3495 builder) {
        this.builder = builder;
    }

    public static class_11389 method_71552(class_3495 builder) {
        return new class_11389(builder);
    }

    public class_11389 method_71554(class_5321<?> key) {
        builder.method_26784(key.method_29177());
        return this;
    }

    public class_11389 setReplace(boolean replace) {
        builder.replace = replace;
        return this;
    }
}
