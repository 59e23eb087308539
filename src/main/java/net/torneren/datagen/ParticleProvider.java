/*
 * Writes three particle definition files, blaze_burn, night and sun_ray, and each lists one
 * texture with the same name in the torneren namespace. method_10319 starts one write per particle
 * through writeParticle and joins the resulting futures. The output kept from the constructor
 * supplies the path resolver.
 */
package net.torneren.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

@Environment(EnvType.CLIENT)
public class ParticleProvider implements class_2405 {

    /**
     * Set once at construction and used only to resolve output paths.
     */
    private final FabricDataOutput output;

    public ParticleProvider(FabricDataOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        List<CompletableFuture<?>> futures = new ArrayList<>();

        futures.add(writeParticle(writer, "blaze_burn", List.of("torneren:blaze_burn")));
        futures.add(writeParticle(writer, "night", List.of("torneren:night")));
        futures.add(writeParticle(writer, "sun_ray", List.of("torneren:sun_ray")));

        if (futures.isEmpty()) {
            return CompletableFuture.completedFuture(null);
        }

        // The combined future finishes once every file write has finished, and it fails if any of
        // them fails.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    /**
     * Builds a JSON object with a textures array in list order, e.g. name night with
     * torneren:night gives {"textures":["torneren:night"]}, written to that particle's path.
     */
    private CompletableFuture<?> writeParticle(class_7403 writer, String name, List<String> textures) {
        JsonObject root = new JsonObject();

        JsonArray arr = new JsonArray();
        textures.forEach(arr::add);
        root.add("textures", arr);

        // Resolves into the resource pack tree under the particles folder, e.g.
        // assets/torneren/particles/night.json.
        class_7784.class_7489 resolver =
                this.output.method_45973(class_7784.class_7490.field_39368, "particles");

        Path path = resolver.method_44107(
                class_2960.method_60655("torneren", name)
        );

        // Serializes root and writes it through writer, returning the future for this one file.
        return class_2405.method_10320(writer, root, path);
    }

    @Override
    public String method_10321() {
        // Name this provider reports to the data generator.
        return "ElytraBooster Particles";
    }
}
