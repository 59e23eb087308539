// Stand-in for Minecraft's ItemModelGenerator (class_4915): an item model with the item's own texture as layer0.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4915 {
    public final Map<class_2960, JsonObject> models = new LinkedHashMap<>();

    public void method_65442(class_1792 item, class_4943 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        JsonObject json = new JsonObject();
        json.addProperty("parent", model.parent.toString());
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.method_12836() + ":item/" + id.method_12832());
        json.add("textures", textures);
        models.put(id, json);
    }
}
