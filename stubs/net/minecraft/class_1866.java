// Stand-in for Minecraft's SpecialRecipeSerializer (class_1866): a recipe made from its crafting category alone.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_1866<T extends class_1852> implements class_1865<T> {
    private final class_7709<T> factory;

    public class_1866(class_7709<T> factory) {
        this.factory = factory;
    }

    @Override
    public T read(JsonObject json) {
        // A missing category fails here; the game falls back to misc.
        return factory.create(class_7710.byName(json.get("category").getAsString()));
    }

    @FunctionalInterface
    public interface class_7709<T> {
        T create(class_7710 category);
    }
}
