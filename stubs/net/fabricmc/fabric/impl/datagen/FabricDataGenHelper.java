// Stand-in for Fabric API's data generation run: starts the game, runs the "fabric-datagen" entrypoints, then every provider they added.
package net.fabricmc.fabric.impl.datagen;

import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public final class FabricDataGenHelper {
    private FabricDataGenHelper() {
    }

    public static void main(String[] args) {
        // The output folder comes from the first argument here, not from the
        // fabric-api.datagen.output-dir system property that Fabric API reads.
        Path output = Path.of(args.length > 0 ? args[0] : "src/main/generated").toAbsolutePath();
        run(output);
        System.out.println("Data generated in " + output);
    }

    public static void run(Path output) {
        class_310.method_1551();
        FabricDataGenerator generator = new FabricDataGenerator(output);
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
                .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        generator.run();
    }
}
