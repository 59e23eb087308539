/*
 * Generates one tag, torneren:is_elytra_booster_crash, in the registry keyed by
 * class_7924.field_42534, and it holds only the fly_into_wall entry. IS_ELYTRA_CRASH is public and
 * static so game code can test membership against the same key the file is written under.
 */
package net.torneren.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_11389;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

@Environment(EnvType.CLIENT)
public class DamageTypeTagProvider extends FabricTagProvider<class_8110> {

    public static final class_6862<class_8110> IS_ELYTRA_CRASH = class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("torneren", "is_elytra_booster_crash"));

    public DamageTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, class_7924.field_42534, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 lookup) {
        // The entry id is given without a namespace, so it parses into the default one.
        // setReplace(false) lets this tag merge with other packs' copies of the same tag rather
        // than override them.
        class_11389.method_71552(method_27169(IS_ELYTRA_CRASH)).method_71554(class_5321.method_29179(class_7924.field_42534, class_2960.method_60654("fly_into_wall"))).setReplace(false);
    }
}
