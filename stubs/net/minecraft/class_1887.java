// Stand-in for Minecraft's Enchantment (class_1887) with its Cost, Definition and Builder, and the JSON form of an enchantment file.
package net.minecraft;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class class_1887 {
    private final class_9427 definition;
    private final String descriptionKey;

    public class_1887(class_9427 definition, String descriptionKey) {
        this.definition = definition;
        this.descriptionKey = descriptionKey;
    }

    public static class_9426 method_58441(int base, int perLevelAboveFirst) {
        return new class_9426(base, perLevelAboveFirst);
    }

    public static class_9427 method_58442(class_6885<?> supportedItems, int weight, int maxLevel, class_9426 minCost, class_9426 maxCost,
                                          int anvilCost, class_9274... slots) {
        return new class_9427(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static class_9700 method_60030(class_9427 definition) {
        return new class_9700(definition);
    }

    /** An enchantment without effects, so none are written. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonObject description = new JsonObject();
        description.addProperty("translate", descriptionKey);
        json.add("description", description);
        json.addProperty("supported_items", "#" + definition.supportedItems().tag().id());
        json.addProperty("weight", definition.weight());
        json.addProperty("max_level", definition.maxLevel());
        json.add("min_cost", definition.minCost().toJson());
        json.add("max_cost", definition.maxCost().toJson());
        json.addProperty("anvil_cost", definition.anvilCost());
        JsonArray slots = new JsonArray();
        definition.slots().forEach(slot -> slots.add(slot.id));
        json.add("slots", slots);
        return json;
    }

    public record class_9426(int base, int perLevelAboveFirst) {
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("base", base);
            json.addProperty("per_level_above_first", perLevelAboveFirst);
            return json;
        }
    }

    public record class_9427(class_6885<?> supportedItems, int weight, int maxLevel, class_9426 minCost, class_9426 maxCost,
                             int anvilCost, List<class_9274> slots) {
    }

    /**
     * Carries only the definition; the game's builder also takes an exclusive set and effects,
     * which this cannot add.
     */
    public static final class class_9700 {
        private final class_9427 definition;

        class_9700(class_9427 definition) {
            this.definition = definition;
        }

        public class_1887 method_60060(class_2960 id) {
            return new class_1887(definition, "enchantment." + id.method_12836() + "." + id.method_12832());
        }
    }
}
