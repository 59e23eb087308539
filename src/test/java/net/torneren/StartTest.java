/*
 * Starts the client once and checks what the mod registered: each booster item, its elytra item
 * and their method_7936 values; the exact contents and order of the item group; several registry
 * entries; which direction each payload type is sent in; and the default config written at start.
 * The expected group list is built in the loop, so adding a booster id to BOOSTER_IDS extends it
 * without further changes here.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.torneren.config.ModConfig;

class StartTest {

    private static class_2960 id(String path) {
        return class_2960.method_60655("torneren", path);
    }

    @Test
    void startRegistersTheModAndWritesTheDefaultConfig() {
        TestGame.client();

        // The fixed entries come first; the loop then appends an elytra_ entry and a plain entry
        // for each booster id, giving the exact expected group order.
        List<String> tools = new ArrayList<>(List.of("booster_tip", "booster_tank", "booster_nozzle", "booster", "glass_jar",
                "sunflower_oil", "magic_essence", "starlight_essence", "sun_orb"));
        for (int i = 0; i < TorneRen.BOOSTER_IDS.size(); i++) {
            String booster = TorneRen.BOOSTER_IDS.get(i);
            class_1792 boosterItem = class_7923.field_41178.method_10223(id(booster));
            ElytraBooster elytra = assertInstanceOf(ElytraBooster.class, class_7923.field_41178.method_10223(id("elytra_" + booster)));
            assertEquals("torneren:" + booster, boosterItem.toString());
            // Rises by 20 per BOOSTER_IDS index: 432 for the first id, 452 for the second.
            assertEquals(432 + 20 * i, elytra.method_7854().method_7936());
            assertEquals(boosterItem, elytra.method_7858());
            tools.add("elytra_" + booster);
            tools.add(booster);
        }
        // Each entry prints as count 1 and then its id, so contents and order must match exactly.
        assertEquals(tools.stream().map(path -> "1 torneren:" + path).toList(),
                new class_1761(class_7706.field_41060).method_47313().stream().map(Object::toString).toList());

        assertNotNull(class_7923.field_41172.method_10223(id("thruster")));
        for (String particle : List.of("blaze_burn", "night", "sun_ray")) {
            assertNotNull(class_7923.field_41180.method_10223(id(particle)));
        }
        assertNotNull(class_7923.field_41189.method_10223(id("elytra_from_booster")));
        assertNotNull(class_7923.field_41189.method_10223(id("booster_elytra_from_elytra")));

        // Each payload comes back equal through its own direction's registry and throws
        // IllegalArgumentException in the other direction.
        assertEquals(new SpacePressedC2SPayload(true), PayloadTypeRegistry.playC2S().transmit(new SpacePressedC2SPayload(true)));
        assertEquals(new IsBoostedC2SPayload(7, true), PayloadTypeRegistry.playS2C().transmit(new IsBoostedC2SPayload(7, true)));
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playS2C().transmit(new SpacePressedC2SPayload(true)));
        assertThrows(IllegalArgumentException.class, () -> PayloadTypeRegistry.playC2S().transmit(new IsBoostedC2SPayload(7, true)));

        ModConfig written = new Gson().fromJson(TestGame.writtenAtStart, ModConfig.class);
        // The written config keeps the booster ids in BOOSTER_IDS order, sets iron_booster's
        // damageable to 472, and has the same fuel keys as a new ModConfig.
        assertEquals(TorneRen.BOOSTER_IDS, List.copyOf(written.elytraBoosters.keySet()));
        assertEquals(472, written.elytraBoosters.get("iron_booster").damageable);
        assertEquals(new ModConfig().fuels.keySet(), written.fuels.keySet());
    }
}
