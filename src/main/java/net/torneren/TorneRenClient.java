/*
 * Client entry point that registers particle factories, the boost key binding, a model layer and a
 * feature renderer for player renderers, and keeps per-session boost state. BOOSTING_ENTITIES
 * holds the entity ids the server reported through IsBoostedC2SPayload. Each client tick reads
 * that set for the local player to start or stop a looping thruster sound. The tick sends
 * SpacePressedC2SPayload only when the key state changes. Disconnecting clears the set, the last
 * sent key state and the sound.
 */
package net.torneren;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.torneren.particle.BlazeBurnParticle;
import net.torneren.particle.SunRayParticle;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1144;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TorneRenClient implements ClientModInitializer {

    /**
     * Written on the client thread through execute and read by the tick handler and by the sound's
     * boosting predicate.
     */
    private static final Set<Integer> BOOSTING_ENTITIES = ConcurrentHashMap.newKeySet();
    /**
     * Updated only after a send succeeds, so a change made while the channel cannot send is
     * retried on later ticks.
     */
    private boolean lastSentKeyState;

    /**
     * Defaults to left Alt and is registered during static initialization of this class.
     */
    private static final class_304 boosterKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.torneren.boost",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_LEFT_ALT,
            "category.torneren"
    ));

    private ThrusterLoopSound thrusterSound;

    @Override
    public void onInitializeClient() {
        ParticleFactoryRegistry.getInstance().register(TorneRen.BLAZE_BURN_PARTICLE, BlazeBurnParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(TorneRen.NIGHT_PARTICLE, NightParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(TorneRen.SUN_RAY, SunRayParticle.Factory::new);

        // Adds the id when boosted is true and removes it otherwise; execute moves the update onto
        // the client thread.
        ClientPlayNetworking.registerGlobalReceiver(IsBoostedC2SPayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    if (payload.boosted()) {
                        BOOSTING_ENTITIES.add(payload.entityId());
                    } else {
                        BOOSTING_ENTITIES.remove(payload.entityId());
                    }
                }));

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> resetClientState(client));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                return;
            }

            boolean boosted = isBoosting(client.field_1724.method_5628());
            // The key counts as held only while no screen is open and method_1569 is true, so
            // opening a screen while holding it sends a release.
            boolean down = client.field_1755 == null && client.method_1569() && boosterKey.method_1434();
            boolean changed = down != lastSentKeyState;
            if (changed && ClientPlayNetworking.canSend(SpacePressedC2SPayload.ID)) {
                ClientPlayNetworking.send(new SpacePressedC2SPayload(down));
                lastSentKeyState = down;
            }

            class_1144 soundManager = client.method_1483();
            // A fresh instance is built when none exists or when method_4793 reports true for the
            // old one. Its predicate rechecks isBoosting for whatever local player exists at the
            // time it is evaluated.
            if (thrusterSound == null || thrusterSound.method_4793()) {
                thrusterSound = new ThrusterLoopSound(
                        client.field_1724,
                        TorneRen.THRUSTER_SOUND_EVENT,
                        class_3419.field_15248,
                        () -> client.field_1724 != null && isBoosting(client.field_1724.method_5628())
                );
            }

            // Plays the sound only if it is not already playing and method_29504 is false for the
            // player. It is stopped once the player leaves the boosting set.
            if (boosted) {
                if (!soundManager.method_4877(thrusterSound) && !client.field_1724.method_29504()) {
                    soundManager.method_4873(thrusterSound);
                }
            } else if (soundManager.method_4877(thrusterSound)) {
                soundManager.method_4870(thrusterSound);
            }
        });

        EntityModelLayerRegistry.registerModelLayer(BoosterModel.LAYER, BoosterModel::getTexturedModelData);

        LivingEntityFeatureRendererRegistrationCallback.EVENT.register(((entityType, entityRenderer, registrationHelper, context) -> {
            if (entityRenderer instanceof class_1007 playerEntityRenderer) {
                registrationHelper.register(new ElytraBoosterFeatureRenderer<>(playerEntityRenderer, context.method_32170()));
            }
        }));
    }

    public static boolean isBoosting(int entityId) {
        return BOOSTING_ENTITIES.contains(entityId);
    }

    /**
     * Stops the sound through the sound manager before dropping the reference, so a looping sound
     * cannot outlive the session.
     */
    private void resetClientState(class_310 client) {
        BOOSTING_ENTITIES.clear();
        lastSentKeyState = false;
        if (thrusterSound != null) {
            client.method_1483().method_4870(thrusterSound);
            thrusterSound = null;
        }
    }

}
