// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla simple particles that the mod's default fuels name.
package net.minecraft;

import java.util.List;

public final class class_2398 {
    public static final class_2400 field_11251 = register("smoke");

    static {
        List.of("flame", "explosion", "explosion_emitter", "bubble", "dragon_breath", "witch", "cloud").forEach(class_2398::register);
    }

    private class_2398() {
    }

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400());
    }
}
