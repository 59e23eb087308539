// Stand-in for Minecraft's KeyBinding (class_304): pressed while the host holds its key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final int code;
    private final String category;
    private boolean pressed;

    /**
     * The key type is ignored, unlike the real class, which builds its key from type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public static void method_1416(int code, boolean pressed) {
        ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.pressed = pressed);
    }

    public boolean method_1434() {
        return pressed;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }
}
