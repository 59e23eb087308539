/*
 * Writes config JSON to TestGame.CONFIG, reloads through a new server, and checks what the
 * boosters and ConfigHandler.CONFIG end up holding. After each test the file is deleted and a
 * second reload brings back the defaults, so no test sees another's values.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.torneren.config.ConfigHandler;
import net.torneren.config.FuelHolder;
import net.torneren.config.ModConfig;

class ConfigTest {

    /**
     * TestGame.client() sets up the game before the file is written; the iron booster is returned
     * as it stands after the reload.
     */
    private static ElytraBooster reload(String json) throws IOException {
        TestGame.client();
        Files.writeString(TestGame.CONFIG, json);
        new MinecraftServer().reload();
        return booster("iron_booster");
    }

    private static ElytraBooster booster(String id) {
        return (ElytraBooster) class_7923.field_41178.method_10223(class_2960.method_60655("torneren", "elytra_" + id));
    }

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(TestGame.CONFIG);
        new MinecraftServer().reload();
    }

    @Test
    void reloadAppliesTheNormalizedFile() throws IOException {
        ElytraBooster iron = reload("""
                {"elytraBoosters": {"iron_booster": {"speedFactor": 2.0, "damageable": 9999}, "jet_booster": {}},
                 "fuels": {"coal": {"duration": -5, "particleCount": 500, "returnItems": [" minecraft:bowl ", " "],
                   "flags": [""]}, "Bad Id!": {}}}""");

        // With speedFactor 2.0, speed reads 0.08 and launch 2.0; damageable 9999 does not come
        // through, and the default stack reports 472.
        assertEquals(0.08, iron.speed, 1e-9);
        assertEquals(2.0, iron.launch, 1e-9);
        assertEquals(20, iron.randomTicks);
        assertEquals(472, iron.method_7854().method_7936());
        // Fuel ids are normalized: coal becomes minecraft:coal, "Bad Id!" is dropped, and no
        // default fuel remains alongside it.
        assertEquals(List.of("minecraft:coal"), List.copyOf(ConfigHandler.CONFIG.fuels.keySet()));
        FuelHolder coal = ConfigHandler.CONFIG.fuels.get("minecraft:coal");
        // Duration -5 becomes -1, particleCount 500 becomes 100, return items are trimmed and
        // blanks removed, and a flags list holding only an empty string becomes null.
        assertEquals(-1.0, coal.duration);
        assertEquals(100, coal.particleCount);
        assertEquals(List.of("minecraft:bowl"), coal.returnItems);
        assertNull(coal.flags);
        // The unknown jet_booster is dropped, and the booster keys come back complete and in
        // TorneRen.BOOSTER_IDS order.
        assertEquals(TorneRen.BOOSTER_IDS, List.copyOf(ConfigHandler.CONFIG.elytraBoosters.keySet()));
    }

    @Test
    void badValuesAndUnreadableFilesFallBackToDefaults() throws IOException {
        ElytraBooster iron = reload("""
                {"elytraBoosters": {"copper_booster": {"speedFactor": 3.0},
                   "iron_booster": {"launchFactor": NaN, "speedFactor": -1, "efficiencyFactor": Infinity, "randomTicks": 0}},
                 "fuels": {"Bad Id!": {}}, "enchantmentFactor": 0}""");
        // Each bad field falls back on its own: copper keeps its speedFactor of 3.0 (speed 0.12),
        // while iron's NaN, -1, Infinity and 0 give back 1.2, 0.016, 0.8 and 50.
        assertEquals(0.12, booster("copper_booster").speed, 1e-9);
        assertEquals(1.2, iron.launch, 1e-9);
        assertEquals(0.016, iron.speed, 1e-9);
        assertEquals(0.8, iron.efficiency, 1e-9);
        assertEquals(50, iron.randomTicks);
        // A fuels map with only invalid ids gives the default fuel set, and enchantmentFactor 0
        // becomes 1.2.
        assertEquals(new ModConfig().fuels.keySet(), ConfigHandler.CONFIG.fuels.keySet());
        assertEquals(1.2, ConfigHandler.CONFIG.enchantmentFactor);

        // A file cut off mid-object cannot be parsed, so everything returns to default, e.g.
        // copper speed 0.012.
        reload("{\"elytraBoosters\": ");
        assertEquals(0.012, booster("copper_booster").speed, 1e-9);
        assertEquals(new ModConfig().fuels.keySet(), ConfigHandler.CONFIG.fuels.keySet());
    }
}
