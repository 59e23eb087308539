/*
 * Fabric data-generation entry point that creates a single pack and adds six providers to it: item
 * models, the crash_padding entry, the crash damage tag, the booster item tag, recipes and
 * particle files. Each provider is built through a constructor reference that the pack calls with
 * its output.
 */
package net.torneren.datagen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class ModDataGen implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator gen) {
        FabricDataGenerator.Pack pack = gen.createPack();
        pack.addProvider(ModelProvider::new);
        pack.addProvider(EnchantmentProvider::new);
        pack.addProvider(DamageTypeTagProvider::new);
        pack.addProvider(TagProvider::new);
        pack.addProvider(RecipeProvider::new);
        pack.addProvider(ParticleProvider::new);
    }
}
