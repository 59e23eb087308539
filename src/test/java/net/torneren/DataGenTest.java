package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.class_7923;

class DataGenTest {

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    private static JsonElement read(Path out, String file) throws IOException {
        return json(Files.readString(out.resolve(file)));
    }

    @Test
    void dataGenerationWritesModelsTagsRecipesAndParticles(@TempDir Path out) throws IOException {
        TestGame.client();
        FabricDataGenHelper.run(out);

        assertEquals(json("{parent:'minecraft:item/generated',textures:{layer0:'torneren:item/elytra_oak_booster'}}"),
                read(out, "assets/torneren/models/item/elytra_oak_booster.json"));
        assertEquals(json("{replace:false,values:['minecraft:fly_into_wall']}"),
                read(out, "data/torneren/tags/damage_type/is_elytra_booster_crash.json"));
        assertEquals(json("{replace:false,values:" + TorneRen.BOOSTER_IDS.stream().map(id -> "'torneren:elytra_" + id + "'").toList() + "}"),
                read(out, "data/torneren/tags/item/elytra_booster_only.json"));

        String booster = "{type:'minecraft:crafting_shaped',category:misc,group:booster_from_parts,result:{count:1,id:'torneren:booster'},"
                + "key:{A:'torneren:booster_tip',B:'torneren:booster_tank',C:'torneren:booster_nozzle',D:'torneren:belt',E:'minecraft:resin_brick'},"
                + "pattern:[' A ','%s',' C ']}";
        assertEquals(json(booster.formatted("EBD")), read(out, "data/minecraft/recipe/booster_from_parts_right.json"));
        assertEquals(json(booster.formatted("DBE")), read(out, "data/minecraft/recipe/booster_from_parts_left.json"));
        assertEquals(json("{type:'minecraft:crafting_shaped',category:misc,group:copper_booster_from_parts,result:{count:1,id:'torneren:copper_booster'},"
                        + "key:{A:'minecraft:copper_block',B:'torneren:oak_booster'},pattern:[AAA,ABA,AAA]}"),
                read(out, "data/minecraft/recipe/copper_booster_from_parts.json"));
        assertEquals(json("{type:'torneren:elytra_from_booster',category:misc}"),
                read(out, "data/minecraft/recipe/from_oak_booster_to_elytra_oak_booster.json"));
        assertEquals(json("{type:'minecraft:crafting_shapeless',category:misc,result:{count:4,id:'torneren:magic_fuel'},"
                        + "ingredients:['minecraft:redstone','minecraft:glowstone_dust','minecraft:gunpowder','minecraft:magma_cream']}"),
                read(out, "data/minecraft/recipe/magic_fuel.json"));
        assertEquals(json("{textures:['torneren:night']}"), read(out, "assets/torneren/particles/night.json"));
    }

    @Test
    void onlyTheModsItemsGetModelsAndEveryBoosterGetsBothSpecialRecipes(@TempDir Path out) throws IOException {
        TestGame.client();
        FabricDataGenHelper.run(out);

        try (Stream<Path> models = Files.walk(out.resolve("assets"))) {
            assertEquals(class_7923.field_41178.method_10220().map(Object::toString).filter(id -> id.startsWith("torneren:")).sorted().toList(),
                    models.filter(file -> file.getParent().endsWith("models/item"))
                            .map(file -> out.resolve("assets").relativize(file).getName(0) + ":" + file.getFileName().toString().replace(".json", ""))
                            .sorted().toList());
        }
        for (String id : TorneRen.BOOSTER_IDS) {
            assertEquals(json("{type:'torneren:elytra_from_booster',category:misc}"),
                    read(out, "data/minecraft/recipe/from_" + id + "_to_elytra_" + id + ".json"));
            assertEquals(json("{type:'torneren:booster_elytra_from_elytra',category:misc}"),
                    read(out, "data/minecraft/recipe/from_elytra_" + id + "_to_" + id + ".json"));
        }
    }
}
