// Stand-in for Minecraft's ShapelessRecipeJsonBuilder (class_2450): writes a crafting_shapeless recipe (unlock criteria are taken, no advancement is written).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2450 implements class_5797 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final JsonArray inputs = new JsonArray();

    private class_2450(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2450 method_10448(class_7871<class_1792> items, class_7800 category, class_1935 output, int count) {
        return new class_2450(category, output, count);
    }

    public class_2450 method_10454(class_1935 item) {
        inputs.add(item.method_8389().toString());
        return this;
    }

    /**
     * The criterion is dropped here and none is required, while Minecraft records it, writes an
     * unlock advancement and refuses a recipe without one.
     */
    public class_2450 method_10442(String name, class_175 criterion) {
        return this;
    }

    @Override
    public void method_17972(class_8790 exporter, class_2960 recipeId) {
        JsonObject json = class_5797.recipe("minecraft:crafting_shapeless", category, null, output, count);
        json.add("ingredients", inputs);
        exporter.method_53819(recipeId, json);
    }
}
