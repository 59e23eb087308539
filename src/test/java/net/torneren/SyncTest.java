/*
 * Checks that a player's boosting state, sent as IsBoostedC2SPayload, reaches that player and the
 * other players on the server, including ones who join later, and is reset when a player changes
 * world. It also checks that UUID_MAP drops a player on leave. The fields are set per test
 * instance, so each test gets a new server with the booster connected as the local client plus a
 * second joined player. holdKey ticks the client and then the server.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

class SyncTest {
    private final MinecraftServer server = new MinecraftServer();
    /**
     * Joined through TestGame, so this is the player the local client plays as; the watcher only
     * joins the server.
     */
    private final class_3222 booster = TestGame.connect(server);
    private final class_3222 watcher = server.join();

    @BeforeEach
    void wearBoosterWithFuel() {
        booster.method_31548().method_5447(38, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("torneren", "elytra_copper_booster"))));
        booster.method_31548().method_5447(0, new class_1799(class_1802.field_8054, 64));
    }

    @AfterEach
    void release() {
        // Releases left Alt after every test so it is never left held for the next one.
        holdKey(false);
    }

    private void holdKey(boolean held) {
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, held);
        TestGame.client().tick();
        server.tick();
    }

    private static class_8710 last(class_3222 player) {
        List<class_8710> received = player.field_13987.received;
        // The payload this player's connection received last; throws if none arrived.
        return received.get(received.size() - 1);
    }

    @Test
    void boostingStateReachesTheBoosterAndItsWatchers() {
        int id = booster.method_5628();
        holdKey(true);
        // After the first press, both players have received exactly this one payload.
        assertEquals(List.of(new IsBoostedC2SPayload(id, true)), booster.field_13987.received);
        assertEquals(List.of(new IsBoostedC2SPayload(id, true)), watcher.field_13987.received);
        assertTrue(TorneRenClient.isBoosting(id));

        holdKey(false);
        assertEquals(new IsBoostedC2SPayload(id, false), last(booster));
        assertEquals(new IsBoostedC2SPayload(id, false), last(watcher));
        assertFalse(TorneRenClient.isBoosting(id));
    }

    @Test
    void trackingJoinAndDisconnectFollowTheState() {
        int id = booster.method_5628();
        holdKey(true);
        class_3222 latecomer = server.join();
        // A player who joins while the booster is boosting gets the current true state at once.
        assertEquals(List.of(new IsBoostedC2SPayload(id, true)), latecomer.field_13987.received);

        // Moving the watcher to field_25180 sends it false for the booster and sends the booster
        // false for the watcher.
        server.changeWorld(watcher, class_1937.field_25180);
        assertTrue(watcher.field_13987.received.contains(new IsBoostedC2SPayload(id, false)));
        assertTrue(booster.field_13987.received.contains(new IsBoostedC2SPayload(watcher.method_5628(), false)));

        // UUID_MAP holds the player while they are on the server and has no entry after leave.
        assertNotNull(Player.UUID_MAP.get(latecomer.method_5667()));
        server.leave(latecomer);
        assertNull(Player.UUID_MAP.get(latecomer.method_5667()));
    }
}
