// Stand-in for Minecraft's RecipeSerializer (class_1865): makes a recipe from its JSON, as the game does when it reads one.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T> {
    /**
     * Reads JSON directly; the game's serializers work through codecs.
     */
    T read(JsonObject json);
}
