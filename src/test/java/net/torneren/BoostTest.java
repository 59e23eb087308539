/*
 * Drives the booster elytra through real ticks and through direct Fuel.consume calls to check
 * thrust, fuel burning, fuel choice rules, energy payment and behaviour in water. Each test gets a
 * new server and a connected player wearing the iron booster elytra in slot 38, plus its own
 * Player object that consume() passes to Fuel.consume, so fuelTick and activeFuelId can be set and
 * read directly. After each test, left Alt is released with a client tick and the config is
 * reloaded, which undoes fuels a test put into ConfigHandler.CONFIG.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import net.torneren.config.ConfigHandler;
import net.torneren.config.FuelHolder;

class BoostTest {
    /** An energy item of another mod, read through its static stored-energy methods. */
    public static class PowerCell extends class_1792 {
        /**
         * Keyed by stack identity rather than equality, so equal-looking stacks hold separate
         * energy; a stack never given a value reads 0.
         */
        static final Map<class_1799, Long> STORED = new IdentityHashMap<>();

        PowerCell() {
            super(new class_1792.class_1793());
        }

        public static long getStoredEnergyUnchecked(class_1799 stack) {
            return STORED.getOrDefault(stack, 0L);
        }

        public static void setStoredEnergyUnchecked(class_1799 stack, long energy) {
            STORED.put(stack, energy);
        }
    }

    /** An energy item of another mod with the legacy extractEnergy method. */
    public static class Battery extends class_1792 {
        /**
         * Starts at 1000; the flux test expects 800 after a draw of 200 and then 300 after a draw
         * of 500.
         */
        long energy = 1000;

        Battery() {
            super(new class_1792.class_1793());
        }

        /**
         * Gives at most both what is asked and what is stored, e.g. 500 asked of 300 yields 300;
         * with simulate true it reports that amount without taking it.
         */
        public int extractEnergy(class_1799 stack, int maxExtract, boolean simulate) {
            int extracted = (int) Math.min(energy, maxExtract);
            energy -= simulate ? 0 : extracted;
            return extracted;
        }
    }

    /**
     * Registered once for the class under torneren_test:cell, so the config can name it as a fuel.
     */
    private static final PowerCell CELL = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("torneren_test", "cell"), new PowerCell());

    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = TestGame.connect(server);
    private final class_1661 inventory = player.method_31548();
    /**
     * Only consume() uses this object; tests set fuelTick and activeFuelId on it to place a call
     * inside a burn period.
     */
    private final Player state = new Player();

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("torneren", path));
    }

    @BeforeEach
    void wearIronBooster() {
        // Runs before every test, so slot 38 always starts with an ElytraBooster; some tests
        // replace it.
        inventory.method_5447(38, new class_1799(item("elytra_iron_booster")));
    }

    @AfterEach
    void restore() {
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
        TestGame.client().tick();
        ConfigHandler.loadConfig();
    }

    /**
     * Client first, because the client tick alone updates the server's key flag, and the server
     * tick then acts on it.
     */
    private void tick() {
        TestGame.client().tick();
        server.tick();
    }

    /**
     * Slot 38 is read fresh on every call, so swapping the elytra there changes which booster's
     * values apply.
     */
    private Fuel.FuelUse consume() {
        class_1799 elytra = inventory.method_5438(38);
        return Fuel.consume(player, elytra, (ElytraBooster) elytra.method_7909(), state);
    }

    @Test
    void heldKeyBurnsFuelAndPushesThePlayer() {
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 2);
        inventory.method_5447(0, gunpowder);
        player.method_24830(true);
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        // On the ground, one tick with the key held sets vertical velocity to exactly 1.2, the
        // iron booster's default launch value.
        tick();
        assertEquals(1.2, player.method_18798().field_1351, 1e-9);

        player.method_24830(false);
        player.method_36457(-30.0F);
        class_243 before = player.method_18798();
        tick();
        class_243 look = player.method_5828(1.0F);
        // In the air, the field_1350 component grows by look times 0.04 * 0.4 * 0.7 = 0.0112 on
        // top of its previous value.
        assertEquals(before.field_1350 + look.field_1350 * 0.04 * 0.4 * 0.7, player.method_18798().field_1350, 1e-9);
        assertTrue(player.field_6037);
        class_3218.ParticleSpawn spawn = ((class_3218) player.method_37908()).particles.get(0);
        assertEquals(class_7923.field_41180.method_10223(class_2960.method_60656("explosion")), spawn.particle());
        // The first spawned particle is the explosion, offset from the player by
        // Player.localToWorldOffset(look).
        assertEquals(player.method_23321() + Player.localToWorldOffset(look).field_1350, spawn.z(), 1e-9);

        // With the two earlier ticks this makes twelve in all, and one of the two gunpowder is
        // left at the end.
        for (int i = 2; i < 12; i++) {
            tick();
        }
        assertEquals(1, gunpowder.method_7947());
    }

    @Test
    void fuelIsTakenInSlotOrderAndUsedUpPerDuration() {
        class_1799 coal = new class_1799(class_1802.field_8713, 5);
        class_1799 gunpowder = new class_1799(class_1802.field_8054, 5);
        // Coal in slot 3 comes before gunpowder in slot 7, so coal is chosen while any is left.
        inventory.method_5447(3, coal);
        inventory.method_5447(7, gunpowder);
        for (int i = 0; i < 4; i++) {
            assertEquals(class_1802.field_8713, consume().item());
        }
        // Four calls take only one coal, so a single coal's period spans several calls.
        assertEquals(4, coal.method_7947());

        // Once slot 3 is emptied during a period, the next call moves to the gunpowder and
        // fuelTick reads 1.
        inventory.method_5447(3, class_1799.field_8037);
        consume();
        assertEquals(1, state.fuelTick);
        // In creative, a call at fuelTick 11 ends the period and sets fuelTick back to 0, yet all
        // five gunpowder stay.
        player.creative = true;
        state.fuelTick = 11;
        consume();
        assertEquals(5, gunpowder.method_7947());
        assertEquals(0, state.fuelTick);

        // Sugar gets a duration of -1 and sits in slot 0; after 100 calls the single sugar is
        // still there.
        ConfigHandler.CONFIG.fuels.put("minecraft:sugar", new FuelHolder(-1.0, 1.0, "minecraft:smoke", 1, null, null, null));
        class_1799 sugar = new class_1799(class_1802.field_8479, 1);
        inventory.method_5447(0, sugar);
        player.creative = false;
        for (int i = 0; i < 100; i++) {
            consume();
        }
        assertEquals(1, sugar.method_7947());

        // With slots 0, 3 and 7 all empty, consume returns null and also clears activeFuelId.
        inventory.method_5447(0, class_1799.field_8037);
        inventory.method_5447(7, class_1799.field_8037);
        assertNull(consume());
        assertNull(state.activeFuelId);
    }

    @Test
    void fuelRulesForDaylightWorldsReturnItemsAndEnchantment() {
        // The sun_orb burns after method_29199(6000), but after method_29199(18000), or in world
        // field_25180, consume returns null.
        inventory.method_5447(0, new class_1799(item("sun_orb")));
        player.method_37908().method_29199(6000);
        assertEquals(item("sun_orb"), consume().item());
        player.method_37908().method_29199(18000);
        assertNull(consume());
        server.changeWorld(player, class_1937.field_25180);
        assertNull(consume());
        server.changeWorld(player, class_1937.field_25179);

        // magic_essence is marked active at fuelTick 95, and the next call puts a glass_jar into
        // the free slot 1.
        inventory.method_5447(0, new class_1799(item("magic_essence"), 3));
        state.activeFuelId = "torneren:magic_essence";
        state.fuelTick = 95;
        consume();
        assertEquals(item("glass_jar"), inventory.method_5438(1).method_7909());
        // Slots 1 to 35 are filled with full stacks, so the jar has no room and becomes the
        // world's first entity.
        for (int slot = 1; slot < 36; slot++) {
            inventory.method_5447(slot, new class_1799(class_1802.field_8620, 64));
        }
        state.fuelTick = 95;
        consume();
        assertEquals(item("glass_jar"), ((class_1542) player.method_37908().entities.get(0)).method_6983().method_7909());

        class_1799 gunpowder = new class_1799(class_1802.field_8054, 2);
        inventory.method_5447(0, gunpowder);
        // Level 2 of the Fuel.FUEL_EFFICIENCY_KEY enchantment is put on the worn elytra: 28 calls
        // leave both gunpowder, and the 29th takes one.
        inventory.method_5438(38).method_7978(player.method_56673().method_30530(class_7924.field_41265).method_40264(Fuel.FUEL_EFFICIENCY_KEY).orElseThrow(), 2);
        for (int i = 0; i < 28; i++) {
            consume();
        }
        assertEquals(2, gunpowder.method_7947());
        consume();
        assertEquals(1, gunpowder.method_7947());
    }

    @Test
    void redstoneFluxIsPaidFromEnergyItemsAllOrNothing() {
        // The cell becomes a fuel flagged Redstone_Flux, whose period costs 500 energy across the
        // energy items.
        ConfigHandler.CONFIG.fuels.put("torneren_test:cell", new FuelHolder(1.0, 1.0, "minecraft:smoke", 1, 500, null, null, List.of("Redstone_Flux")));
        Battery battery = new Battery();
        class_1799 cell = new class_1799(CELL);
        PowerCell.setStoredEnergyUnchecked(cell, 300);
        inventory.method_5447(0, new class_1799(battery));
        inventory.method_5447(4, cell);
        // Coal in slot 9 is what gets chosen once the energy falls short.
        inventory.method_5447(9, new class_1799(class_1802.field_8713));

        // The cell is chosen although it holds only 300, because the battery pays the other 200;
        // the change is synced once.
        assertEquals(CELL, consume().item());
        assertEquals(0, PowerCell.getStoredEnergyUnchecked(cell));
        assertEquals(800, battery.energy);
        assertEquals(1, player.field_7498.syncs);
        assertEquals(1, inventory.method_7364());
        // The second period takes all 500 from the battery, leaving 300; the third call finds only
        // 300 in total, takes none of it and falls back to coal.
        assertEquals(CELL, consume().item());
        assertEquals(300, battery.energy);
        assertEquals(class_1802.field_8713, consume().item());
        assertEquals(300, battery.energy);

        // A longer period is paid when it starts, so energy that is not there gives no flight
        ConfigHandler.CONFIG.fuels.get("torneren_test:cell").duration = 10.0;
        inventory.method_5447(9, class_1799.field_8037);
        // With the coal gone and 300 energy in total, nothing can pay the period.
        assertNull(consume());
        // With 500 in the cell, the period starts and the cell alone pays it.
        PowerCell.setStoredEnergyUnchecked(cell, 500);
        assertEquals(CELL, consume().item());
        assertEquals(0, PowerCell.getStoredEnergyUnchecked(cell));
    }

    @Test
    void thrustLiftsOnGroundAndJittersOnceEveryRandomTicks() {
        // The sugar fuel names the invalid particle id "Bad Id!"; the particle checked at the end
        // is class_2398.field_11251.
        ConfigHandler.CONFIG.fuels.put("minecraft:sugar", new FuelHolder(-1.0, 1.0, "Bad Id!", 1, null, null, null));
        inventory.method_5447(0, new class_1799(class_1802.field_8479));
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        // In water, with upward velocity 3.0, a tick with the key held leaves that velocity
        // unchanged.
        player.touchingWater = true;
        player.method_18799(new class_243(0, 3.0, 0));
        tick();
        assertEquals(3.0, player.method_18798().field_1351);

        player.touchingWater = false;
        inventory.method_5447(38, new class_1799(item("elytra_oak_booster")));
        // The oak booster pushes by look times 0.04 * 0.2 = 0.008 per tick; ticks 1 to 4 match
        // that exactly, and on tick 5 the result departs from it.
        double thrust = 0.04 * 0.2;
        for (int i = 1; i <= 5; i++) {
            class_243 before = player.method_18798();
            tick();
            double expected = before.field_1350 + player.method_5828(1.0F).field_1350 * thrust;
            if (i < 5) {
                assertEquals(expected, player.method_18798().field_1350, 1e-12);
            } else {
                assertNotEquals(expected, player.method_18798().field_1350, 1e-12);
            }
        }
        assertEquals(class_2398.field_11251, ((class_3218) player.method_37908()).particles.get(0).particle());
    }
}
