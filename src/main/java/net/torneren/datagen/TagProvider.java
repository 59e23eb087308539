/*
 * Generates the item tag torneren:elytra_booster_only from the item registry: every registered
 * ElytraBooster instance whose id is in the torneren namespace goes in. Because the list is read
 * at generation time, new booster items join the tag with no edits here.
 */
package net.torneren.datagen;

import java.util.concurrent.CompletableFuture;

import net.torneren.ElytraBooster;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class TagProvider extends FabricTagProvider.ItemTagProvider {

    class_6862<class_1792> ELYTRA_ONLY = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("torneren", "elytra_booster_only"));

    public TagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {

        // Each item that passes the filter is added to the tag by an identifier parsed from its
        // toString() text.
        class_7923.field_41178.method_10220()
                .filter(i -> {
                    // Items of any other class fail the filter, as do ElytraBooster instances
                    // registered under another namespace.
                    if(i instanceof ElytraBooster elytraBooster){
                        return class_7923.field_41178.method_10221(elytraBooster).method_12836().equals("torneren");
                    }else{
                        return false;
                    }
                })
                .forEach(i -> method_27169(ELYTRA_ONLY).method_26784(class_2960.method_60654(i.toString())));
    }
}
