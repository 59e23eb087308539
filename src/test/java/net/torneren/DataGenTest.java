/*
 * Takes the committed files from src/main/generated, compares them against a data generation run
 * into a temporary directory by file list and by text, and spot-checks chosen files. The spot
 * checks parse both sides with Gson, so key order and spacing in the expected strings do not
 * matter, and single quotes and unquoted keys are accepted.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import net.minecraft.class_7923;

/** Checks the committed data that the jar ships, and that a fresh data generation run writes exactly that. */
class DataGenTest {

    /**
     * Needs the basedir system property set to the project root.
     */
    private static final Path GENERATED = Path.of(System.getProperty("basedir"), "src/main/generated");

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    private static JsonElement read(String file) throws IOException {
        return json(Files.readString(GENERATED.resolve(file)));
    }

    private static List<String> files(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            // Relative paths, sorted, so two trees compare equal only when they hold the same set
            // of files.
            return files.filter(Files::isRegularFile).map(file -> root.relativize(file).toString()).sorted().toList();
        }
    }

    @Test
    void aFreshRunWritesExactlyTheCommittedData(@TempDir Path out) throws IOException {
        TestGame.client();
        // The game must be set up before generation; after it, each file's text must match
        // exactly, with its name in the failure message.
        FabricDataGenHelper.run(out);

        assertEquals(files(GENERATED), files(out));
        for (String file : files(out)) {
            assertEquals(Files.readString(GENERATED.resolve(file)), Files.readString(out.resolve(file)), file);
        }
    }

    @Test
    void theShippedDataHoldsModelsTagsEnchantmentRecipesAndParticles() throws IOException {
        assertEquals(json("{parent:'minecraft:item/generated',textures:{layer0:'torneren:item/elytra_oak_booster'}}"),
                read("assets/torneren/models/item/elytra_oak_booster.json"));
        assertEquals(json("{replace:false,values:['minecraft:fly_into_wall']}"),
                read("data/torneren/tags/damage_type/is_elytra_booster_crash.json"));
        // Expects every booster elytra in TorneRen.BOOSTER_IDS order; List.toString supplies the
        // brackets and commas.
        assertEquals(json("{replace:false,values:" + TorneRen.BOOSTER_IDS.stream().map(id -> "'torneren:elytra_" + id + "'").toList() + "}"),
                read("data/torneren/tags/item/elytra_booster_only.json"));
        assertEquals(json("{description:{translate:'enchantment.torneren.crash_padding'},supported_items:'#minecraft:enchantable/armor',weight:2,max_level:4,"
                        + "min_cost:{base:1,per_level_above_first:10},max_cost:{base:1,per_level_above_first:15},anvil_cost:2,slots:[head]}"),
                read("data/torneren/enchantment/crash_padding.json"));

        // One template serves both mirrored part recipes: only the middle pattern row differs, EBD
        // for the right and DBE for the left.
        String booster = "{type:'minecraft:crafting_shaped',category:misc,group:booster_from_parts,result:{count:1,id:'torneren:booster'},"
                + "key:{A:'torneren:booster_tip',B:'torneren:booster_tank',C:'torneren:booster_nozzle',D:'torneren:belt',E:'minecraft:resin_brick'},"
                + "pattern:[' A ','%s',' C ']}";
        assertEquals(json(booster.formatted("EBD")), read("data/minecraft/recipe/booster_from_parts_right.json"));
        assertEquals(json(booster.formatted("DBE")), read("data/minecraft/recipe/booster_from_parts_left.json"));
        assertEquals(json("{type:'minecraft:crafting_shaped',category:misc,group:copper_booster_from_parts,result:{count:1,id:'torneren:copper_booster'},"
                        + "key:{A:'minecraft:copper_block',B:'torneren:oak_booster'},pattern:[AAA,ABA,AAA]}"),
                read("data/minecraft/recipe/copper_booster_from_parts.json"));
        assertEquals(json("{type:'minecraft:crafting_shapeless',category:misc,result:{count:4,id:'torneren:magic_fuel'},"
                        + "ingredients:['minecraft:redstone','minecraft:glowstone_dust','minecraft:gunpowder','minecraft:magma_cream']}"),
                read("data/minecraft/recipe/magic_fuel.json"));
        assertEquals(json("{textures:['torneren:night']}"), read("assets/torneren/particles/night.json"));
    }

    @Test
    void onlyTheModsItemsGetModelsAndEveryBoosterGetsBothSpecialRecipes() throws IOException {
        TestGame.client();
        // Model files must be exactly one per torneren item, in sorted order, with none from other
        // namespaces.
        assertEquals(class_7923.field_41178.method_10220().map(Object::toString).filter(id -> id.startsWith("torneren:"))
                        .map(id -> "assets/torneren/models/item/" + id.substring("torneren:".length()) + ".json").sorted().toList(),
                files(GENERATED).stream().filter(file -> file.contains("/models/")).toList());
        // Every booster id needs both special recipe files, each holding only its type and
        // category.
        for (String id : TorneRen.BOOSTER_IDS) {
            assertEquals(json("{type:'torneren:elytra_from_booster',category:misc}"),
                    read("data/minecraft/recipe/from_" + id + "_to_elytra_" + id + ".json"));
            assertEquals(json("{type:'torneren:booster_elytra_from_elytra',category:misc}"),
                    read("data/minecraft/recipe/from_elytra_" + id + "_to_" + id + ".json"));
        }
    }
}
