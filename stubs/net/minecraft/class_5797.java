// Stand-in for Minecraft's CraftingRecipeJsonBuilder (class_5797): hands a built recipe to the exporter.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_5797 {
    void method_17972(class_8790 exporter, class_2960 recipeId);

    default void method_36443(class_8790 exporter, String recipePath) {
        // No check against the output's own id, where the real method throws on a match.
        method_17972(exporter, class_2960.method_60654(recipePath));
    }

    static JsonObject recipe(String type, class_7800 category, String group, class_1792 output, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.name);
        if (group != null) {
            json.addProperty("group", group);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", output.toString());
        json.add("result", result);
        return json;
    }
}
