// Stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447): writes a crafting_shaped recipe (unlock criteria are taken, no advancement is written).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2447 implements class_5797 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1792> inputs = new LinkedHashMap<>();
    private String group;

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10437(class_7871<class_1792> items, class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    public static class_2447 method_10436(class_7871<class_1792> items, class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public class_2447 method_10434(Character key, class_1935 item) {
        inputs.put(key, item.method_8389());
        return this;
    }

    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * The criterion is dropped here, while Minecraft records it and writes an unlock advancement
     * from it.
     */
    public class_2447 method_10429(String name, class_175 criterion) {
        return this;
    }

    public class_2447 method_10435(String group) {
        this.group = group;
        return this;
    }

    @Override
    public void method_17972(class_8790 exporter, class_2960 recipeId) {
        JsonObject json = class_5797.recipe("minecraft:crafting_shaped", category, group, output, count);
        JsonObject key = new JsonObject();
        inputs.forEach((symbol, item) -> key.addProperty(symbol.toString(), item.toString()));
        json.add("key", key);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        json.add("pattern", rows);
        exporter.method_53819(recipeId, json);
    }
}
