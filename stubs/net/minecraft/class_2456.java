// Stand-in for Minecraft's ComplexRecipeJsonBuilder (class_2456): writes a special recipe as its serializer's type and category.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.Function;

public class class_2456 {
    private final Function<class_7710, ? extends class_1852> factory;

    private class_2456(Function<class_7710, ? extends class_1852> factory) {
        this.factory = factory;
    }

    public static class_2456 method_10476(Function<class_7710, ? extends class_1852> factory) {
        return new class_2456(factory);
    }

    /**
     * Hands the exporter hand-built JSON, where the real builder passes the recipe object itself.
     */
    public void method_53820(class_8790 exporter, String recipePath) {
        class_1852 recipe = factory.apply(class_7710.field_40251);
        JsonObject json = new JsonObject();
        json.addProperty("type", class_7923.field_41189.method_10221(recipe.method_8119()).toString());
        json.addProperty("category", recipe.method_45441().name);
        exporter.method_53819(class_2960.method_60654(recipePath), json);
    }
}
