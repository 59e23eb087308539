// Stand-in for Minecraft's DataProvider (class_2405): one part of data generation, writing JSON files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    CompletableFuture<?> method_10319(class_7403 writer);

    String method_10321();

    /**
     * This writes at once with keys unsorted, while Minecraft sorts the keys and writes on a
     * worker thread.
     */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        try {
            writer.method_43346(path, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
