/*
 * Tests that an elytra booster worn in the chest/cape trinket slot is picked up like one in
 * inventory slot 38, but only while the loader reports elytraslot as installed. booster() builds a
 * new stack from the item registry on each call, and trinkets() fetches the player's trinket
 * component or throws if there is none. Each test connects a player through TestGame, and restore
 * resets left Alt, the elytraslot flag and the connection so later tests start clean.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

class ElytraSlotTest {

    private static class_1799 booster() {
        // Each call returns a new stack, so a test can hold separate chest and cape stacks and
        // tell them apart with assertSame.
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("torneren", "elytra_iron_booster")));
    }

    private static TrinketComponent trinkets(class_3222 player) {
        return TrinketsApi.getTrinketComponent(player).orElseThrow();
    }

    @AfterEach
    void restore() {
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
        FabricLoader.getInstance().setInstalled("elytraslot", false);
        TestGame.client().disconnect();
    }

    @Test
    void boosterInTheCapeSlotGlidesAndBoosts() {
        FabricLoader.getInstance().setInstalled("elytraslot", true);
        MinecraftServer server = new MinecraftServer();
        class_3222 player = TestGame.connect(server);
        class_310 client = TestGame.client();
        trinkets(player).setStack("chest/cape", 0, booster());
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8054, 2));
        player.method_24830(false);
        assertTrue(player.method_23668());

        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        // The client ticks before the server, the same order SyncTest's holdKey uses.
        client.tick();
        server.tick();
        assertTrue(player.method_18798().method_1027() > 0);
        assertTrue(TorneRenClient.isBoosting(player.method_5628()));
    }

    @Test
    void onlyTheChestOrTheCapeSlotCounts() {
        FabricLoader.getInstance().setInstalled("elytraslot", true);
        class_3222 player = TestGame.connect(new MinecraftServer());
        player.method_24830(false);
        class_1799 chest = booster();
        class_1799 cape = booster();
        player.method_31548().method_5447(38, chest);
        trinkets(player).setStack("chest/cape", 0, cape);
        // With both slots filled, getEquippedBooster returns the exact stack from slot 38, not the
        // cape one.
        assertSame(chest, ElytraSlotCompatibility.getEquippedBooster(player));

        player.method_31548().method_5447(38, class_1799.field_8037);
        // Passes method_7936 minus one to method_7974 on the cape stack; with that value,
        // method_23668 must be false even though the stack is still in the cape slot.
        cape.method_7974(cape.method_7936() - 1);
        assertFalse(player.method_23668());

        trinkets(player).setStack("chest/cape", 0, class_1799.field_8037);
        // A booster in chest/necklace is ignored, so getEquippedBooster gives field_8037.
        trinkets(player).setStack("chest/necklace", 0, booster());
        assertSame(class_1799.field_8037, ElytraSlotCompatibility.getEquippedBooster(player));
        assertFalse(player.method_23668());

        trinkets(player).setStack("chest/cape", 0, booster());
        // With elytraslot reported as not installed, even a new cape booster is ignored.
        FabricLoader.getInstance().setInstalled("elytraslot", false);
        assertSame(class_1799.field_8037, ElytraSlotCompatibility.getEquippedBooster(player));
        assertFalse(player.method_23668());
    }
}
