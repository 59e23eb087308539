/*
 * Generates the data for one dynamic-registry entry, torneren:crash_padding, in the registry keyed
 * by class_7924.field_41265. configure resolves an item tag from the supplied registry lookup and
 * builds the definition from fixed numbers around that tag. It then adds the definition under
 * CRASH_PADDING_KEY, which stays public so game code can fetch the same entry.
 */
package net.torneren.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_6885;
import net.minecraft.class_7225;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.class_9274;

@Environment(EnvType.CLIENT)
public final class EnchantmentProvider extends FabricDynamicRegistryProvider {

    public static final class_5321<class_1887> CRASH_PADDING_KEY =
            class_5321.method_29179(class_7924.field_41265,
                    class_2960.method_60655("torneren", "crash_padding"));

    public EnchantmentProvider(FabricDataOutput out, CompletableFuture<class_7225.class_7874> registries) {
        super(out, registries);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, Entries entries) {

        // Tags must be resolved through the lookup handed to configure, and the resolved tag is
        // the item set passed first into the definition.
        class_7871<class_1792> items = registries.method_46762(class_7924.field_41197);

        class_6885<class_1792> armorEnchantable =
                items.method_46735(class_3489.field_48303);

        // Each cost pair is a base plus a step for each level above the first, so at max level 4
        // the window runs from 1+3*10=31 to 1+3*15=46.
        class_1887 enchant = class_1887
                .method_60030(class_1887.method_58442(
                        armorEnchantable,
                        2,             // weight
                        4,             // maxLevel
                        class_1887.method_58441(1, 10),   // minPower
                        class_1887.method_58441(1, 15),  // maxPower
                        2,
                        new class_9274[]{class_9274.field_49223}))
                .method_60060(CRASH_PADDING_KEY.method_29177());


        entries.add(CRASH_PADDING_KEY, enchant);
    }

    @Override
    public String method_10321() {
        // Label for this provider in data generator logs.
        return "ElytraBooster Enchantments";
    }
}
