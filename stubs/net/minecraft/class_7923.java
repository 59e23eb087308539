// Stand-in for Minecraft's Registries (class_7923): the static registries the mod registers into.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("minecraft:air", class_7924.field_41197);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("sound_event")));
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("particle_type")));
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(class_5321.method_29180(class_2960.method_60656("recipe_serializer")));

    private class_7923() {
    }
}
