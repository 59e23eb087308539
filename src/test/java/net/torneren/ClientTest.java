/*
 * Checks the client side of boosting: the held key reaching the server, the looping thruster
 * sound, when the key counts as down, the reset on disconnect, and the language file. Each test
 * connects a player wearing the iron booster elytra with 64 gunpowder in slot 0, and releases left
 * Alt afterwards.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

class ClientTest {
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = TestGame.connect(server);
    private final class_310 client = TestGame.client();

    @BeforeEach
    void wearBoosterWithFuel() {
        player.method_31548().method_5447(38, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("torneren", "elytra_iron_booster"))));
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8054, 64));
    }

    @AfterEach
    void release() {
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
        client.tick();
    }

    private void tick() {
        client.tick();
        server.tick();
    }

    /**
     * Reads the key flag that Player.UUID_MAP keeps for this player, looked up by method_5667.
     */
    private boolean keyOnServer() {
        return Player.UUID_MAP.get(player.method_5667()).keyPressed;
    }

    @Test
    void heldKeyBoostsAndTheThrusterSoundFollowsThePlayer() {
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        // A full tick starts boosting, then one more client tick puts the sound in the playing
        // list.
        tick();
        client.tick();
        ThrusterLoopSound sound = (ThrusterLoopSound) client.method_1483().playing().get(0);
        assertEquals(class_2960.method_60655("torneren", "thruster"), sound.getSound().method_14833());

        // After the player moves, one client tick gives the sound a method_4784 of 10.0, so its
        // position follows the player.
        player.method_5814(10.0, 64.0, -3.0);
        client.tick();
        assertEquals(10.0, sound.method_4784());

        // After release, a full tick plus a client tick empties the playing list.
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, false);
        tick();
        client.tick();
        assertEquals(List.of(), client.method_1483().playing());
    }

    @Test
    void keyIsDownOnlyWithoutScreenAndWithFocusAndABlockedSendIsRetried() {
        // Client ticks alone carry the key state; while a screen is set in field_1755, or while
        // the window is unfocused, the key counts as released.
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        client.tick();
        assertTrue(keyOnServer());
        client.field_1755 = new class_437();
        client.tick();
        assertFalse(keyOnServer());
        client.field_1755 = null;
        client.windowFocused = false;
        client.tick();
        assertFalse(keyOnServer());
        client.windowFocused = true;

        // With the sendable set cleared, the key packet cannot go out; once
        // SpacePressedC2SPayload.ID_RAW is sendable again, the next client tick sends the held
        // key.
        client.method_1562().sendable.clear();
        client.tick();
        assertFalse(keyOnServer());
        client.method_1562().sendable.add(SpacePressedC2SPayload.ID_RAW);
        client.tick();
        assertTrue(keyOnServer());
    }

    @Test
    void deadPlayerGetsNoSoundAndDisconnectResets() {
        // After method_6033(0.0F) on the client player, the server still reports boosting but no
        // sound plays.
        client.field_1724.method_6033(0.0F);
        class_304.method_1416(GLFW.GLFW_KEY_LEFT_ALT, true);
        tick();
        client.tick();
        assertTrue(TorneRenClient.isBoosting(player.method_5628()));
        assertEquals(List.of(), client.method_1483().playing());

        // Disconnect clears isBoosting; a key still held is sent on the first client tick after
        // connecting to a new server.
        client.disconnect();
        assertFalse(TorneRenClient.isBoosting(player.method_5628()));
        class_3222 next = TestGame.connect(new MinecraftServer());
        client.tick();
        assertTrue(Player.UUID_MAP.get(next.method_5667()).keyPressed);
    }

    @Test
    void languageFileNamesTheKeyAndEveryItem() throws Exception {
        JsonObject lang;
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/assets/torneren/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // The first registered key binding needs entries for both method_1431 and method_1423, and
        // every torneren item needs item.torneren.<path>.
        class_304 key = KeyBindingHelper.REGISTERED.get(0);
        assertTrue(lang.has(key.method_1431()) && lang.has(key.method_1423()));
        class_7923.field_41178.method_10220().map(item -> class_7923.field_41178.method_10221(item))
                .filter(id -> id.method_12836().equals("torneren"))
                .forEach(id -> assertTrue(lang.has("item.torneren." + id.method_12832()), id::toString));
    }
}
