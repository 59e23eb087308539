// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the registries the mod names.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60656("enchantment"));
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(class_2960.method_60656("damage_type"));
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(class_2960.method_60656("dimension"));

    private class_7924() {
    }
}
