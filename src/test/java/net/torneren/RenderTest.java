/*
 * Renders players through class_1007.method_4054 with a layer callback whose class_4588 proxies
 * count method_56824 calls per requested layer name and texture. Each test then compares the
 * recorded layers as a string. The tests cover the wings, booster and flame layers while boosting;
 * the wing texture chosen from cape, skin elytra or default; the glint on an enchanted stack; the
 * cape mixin cancelling only for boosters; and the three mod particles from creation until they
 * die.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.torneren.mixin.client.CapeFeatureRendererMixin;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class RenderTest {
    /** Vertices per requested layer ("name texture"), in request order. */
    private final Map<String, Integer> drawn = new LinkedHashMap<>();

    /**
     * Puts a new stack of the named registry item in slot 38 and returns it, so a test can change
     * that same stack later, as the enchant step does.
     */
    private static class_1799 wear(class_742 player, String item) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(item)));
        player.method_31548().method_5447(38, stack);
        return stack;
    }

    private java.net.URL texture(String path) {
        return getClass().getResource("/assets/torneren/" + path);
    }

    /**
     * Clearing first keeps counts from earlier renders out, and the LinkedHashMap keeps the
     * request order that the expected strings depend on.
     */
    private String render(class_742 player) {
        drawn.clear();
        class_4587 matrices = new class_4587();
        new class_1007(new class_5617.class_5618()).method_4054(player, 0, 1, matrices, layer -> {
            String key = layer.name() + " " + layer.texture();
            // A layer shows up with 0 even if nothing is drawn to it; asking for the same layer
            // again adds to the same count.
            drawn.putIfAbsent(key, 0);
            // Every proxied call returns the proxy itself so chained calls keep working; only
            // method_56824 is counted.
            return (class_4588) Proxy.newProxyInstance(class_4588.class.getClassLoader(), new Class<?>[]{class_4588.class}, (proxy, method, args) -> {
                if (method.getName().equals("method_56824")) {
                    drawn.merge(key, 1, Integer::sum);
                }
                return proxy;
            });
        }, 15728880);
        // The class_4587 depth must be back at 1 after the render, so each push inside it is
        // matched by a pop.
        assertEquals(1, matrices.depth());
        return drawn.toString();
    }

    @Test
    void boostingPlayerIsDrawnWithWingsBoosterAndFlame() {
        class_3222 serverPlayer = TestGame.connect(new MinecraftServer());
        class_742 player = TestGame.client().field_1724;
        wear(player, "torneren:elytra_iron_booster");
        String booster = "entity_cutout_no_cull torneren:textures/entity/elytra_iron_booster.png=48";

        ServerPlayNetworking.send(serverPlayer, new IsBoostedC2SPayload(player.method_5628(), true));
        // Request order: skin, wings, booster, then the flame layer that the true payload added.
        assertEquals("{entity_cutout minecraft:textures/entity/player/wide/steve.png=8, armor_cutout_no_cull minecraft:textures/entity/elytra.png=16, "
                + booster + ", entity_cutout torneren:textures/entity/booster_flame.png=48}", render(player));
        // Every ElytraBooster key in BOOSTER_MAP must have its texture file under assets/torneren.
        TorneRen.BOOSTER_MAP.keySet().forEach(elytra -> assertNotNull(texture(((ElytraBooster) elytra).texture.method_12832()), elytra.toString()));
        assertNotNull(texture("textures/entity/booster_flame.png"));

        ServerPlayNetworking.send(serverPlayer, new IsBoostedC2SPayload(player.method_5628(), false));
        // With boosting off, the flame is gone and the booster is the last layer.
        assertTrue(render(player).endsWith(booster + "}"));
        TestGame.client().disconnect();
    }

    @Test
    void wingsTakeShownCapeThenSkinElytraThenVanillaTextureAndGlintWhenEnchanted() {
        TestGame.client();
        class_742 player = new class_742(new class_638(class_1937.field_25179));
        class_1799 stack = wear(player, "torneren:elytra_oak_booster");

        player.skinTextures = new class_8685(class_2960.method_60654("skins:cape"), class_2960.method_60654("skins:elytra"));
        String drawnWith = render(player);
        // With both ids set and field_7559 shown, the wings use the cape id.
        assertTrue(drawnWith.contains("armor_cutout_no_cull skins:cape="), drawnWith);
        assertFalse(drawnWith.contains("glint"));
        // Once field_7559 is removed from shownParts, the skin elytra id is used instead.
        player.shownParts.remove(class_1664.field_7559);
        assertTrue(render(player).contains("armor_cutout_no_cull skins:elytra="));
        player.shownParts.add(class_1664.field_7559);
        // With neither id, the wings fall back to elytra.png.
        player.skinTextures = new class_8685(null, null);
        assertTrue(render(player).contains("armor_cutout_no_cull minecraft:textures/entity/elytra.png="));

        stack.method_7978(new class_6880.class_6883<>(Fuel.FUEL_EFFICIENCY_KEY, null), 1);
        assertTrue(render(player).contains("armor_entity_glint"));
    }

    @Test
    void onlyABoosterIsDrawnAndHidesTheCape() throws Exception {
        TestGame.client();
        class_742 player = new class_742(new class_638(class_1937.field_25179));
        // The first declared method of the mixin is invoked reflectively with a cancellable
        // CallbackInfo to see whether it cancels.
        Method handler = CapeFeatureRendererMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        for (String item : List.of("minecraft:elytra", "torneren:elytra_ender_booster")) {
            boolean booster = item.startsWith("torneren");
            wear(player, item);
            CallbackInfo ci = new CallbackInfo("method_4177", true);
            handler.invoke(new CapeFeatureRendererMixin() {}, new class_4587(), null, 0, player, 0f, 0f, 0f, 0f, 0f, 0f, ci);
            assertEquals(booster, ci.isCancelled(), item);
            render(player);
            // A booster gives 3 layers (skin, wings, booster); minecraft:elytra gives only 1.
            assertEquals(booster ? 3 : 1, drawn.size(), item);
        }
    }

    @Test
    void eachParticleIsMadeByItsFactoryMovesAndDies() {
        TestGame.client();
        class_638 world = new class_638(class_1937.field_25179);
        for (class_2400 type : List.of(TorneRen.BLAZE_BURN_PARTICLE, TorneRen.NIGHT_PARTICLE, TorneRen.SUN_RAY)) {
            // Starts at 1, 2, 3 with velocity 0.5, -0.25, 0.125, so after one method_3070 the
            // position must read 1.5, 1.75, 3.125.
            class_4003 particle = (class_4003) new class_702().method_3056(type, world, 1, 2, 3, 0.5, -0.25, 0.125);
            String name = class_7923.field_41180.method_10221(type).method_12832();
            // The class name must be the registry path without underscores plus "particle",
            // ignoring case: sun_ray gives sunrayparticle.
            assertEquals(name.replace("_", "") + "particle", particle.getClass().getSimpleName().toLowerCase());
            assertEquals("torneren:" + name, particle.sprite().id().toString());
            assertNotNull(texture("textures/particle/" + name + ".png"));
            assertEquals("(1.000, 2.000, 3.000)", particle.position().toString());
            particle.method_3070();
            assertEquals("(1.500, 1.750, 3.125)", particle.position().toString());
            // Allows at most 100 more steps; method_3086 must turn false within them for every
            // type.
            for (int tick = 0; tick < 100 && particle.method_3086(); tick++) {
                particle.method_3070();
            }
            assertFalse(particle.method_3086(), name);
        }
    }
}
