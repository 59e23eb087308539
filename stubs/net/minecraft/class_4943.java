// Stand-in for Minecraft's Models (class_4943), whose entries here are the models themselves, by parent id.
package net.minecraft;

public final class class_4943 {
    public static final class_4943 field_22938 = new class_4943(class_2960.method_60656("item/generated"));

    public final class_2960 parent;

    private class_4943(class_2960 parent) {
        this.parent = parent;
    }
}
