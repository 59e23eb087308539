// Stand-in for Minecraft's TagBuilder (class_3495): a tag file's entries and its replace flag.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_3495 {
    private final JsonArray values = new JsonArray();
    public boolean replace;

    public class_3495 method_26784(class_2960 id) {
        values.add(id.toString());
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("replace", replace);
        json.add("values", values);
        return json;
    }
}
