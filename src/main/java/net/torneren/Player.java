/*
 * Keeps boost state for each player, keyed by UUID, and applies elytra-booster thrust each time
 * boost is called for a player entity. boost reads the keyPressed flag that ServerNet sets and
 * asks Fuel.consume for fuel settings. On success it calls applyThrust, which either lifts a
 * grounded or swimming player to the launch speed, or pushes an airborne player along their look
 * vector and spawns exhaust particles chosen by resolveParticle. When the boosting state flips,
 * boost sends an IsBoostedC2SPayload to the player and to those tracking them, then records the
 * new state for the next comparison.
 */
package net.torneren;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.torneren.config.FuelHolder;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Player {
    /**
     * Shared by boost and the key receiver in ServerNet; each creates an entry on first use, and
     * nothing in this class removes one.
     */
    public static final Map<UUID, Player> UUID_MAP = new ConcurrentHashMap<>();
    // Local-space offset used for particle spawn points.
    private static final class_243 UP_WORLD = new class_243(0, 1, 0);
    /**
     * A negative forward value puts the point behind the player, so this is 2 blocks back and
     * 0.125 up along the player's own axes.
     */
    private static final class_243 OFFSET = new class_243(0, 0.125, -2); // right, up, forward
    // Fallback when the fuel's particle id can't be used.
    private static final class_2394 DEFAULT_PARTICLE = class_2398.field_11251;
    /**
     * Holds whole warning messages rather than bare ids, so each distinct message is logged once
     * per process.
     */
    private static final Set<String> WARNED_PARTICLE_IDS = ConcurrentHashMap.newKeySet();

    /**
     * Written from the space-pressed packet; boost only thrusts while it is true.
     */
    public boolean keyPressed;
    public int fuelTick;
    public int randomTick;
    public boolean lastBoosting;
    public String activeFuelId;

    /**
     * Builds forward, right (forward × world up) and up (right × forward) unit vectors, then
     * returns OFFSET expressed in them. For example, looking due north gives a point 2 blocks
     * south and 0.125 above the origin.
     */
    public static class_243 localToWorldOffset(class_243 look) {
        class_243 fwd   = look.method_1029();
        class_243 right = fwd.method_1036(UP_WORLD);

        // When looking straight up or down, forward is parallel to world up and the cross product
        // is near zero, so a fixed x axis stands in to avoid normalizing a zero vector.
        if (right.method_1027() < 1e-6) right = new class_243(1, 0, 0);
        else                            right = right.method_1029();

        class_243 up    = right.method_1036(fwd).method_1029();

        return right.method_1021(OFFSET.field_1352)
                .method_1019(up.method_1021(OFFSET.field_1351))
                .method_1019(fwd.method_1021(OFFSET.field_1350));
    }

    public static void boost(class_1657 playerEntity) {
        Player player = UUID_MAP.computeIfAbsent(playerEntity.method_5667(), uuid -> new Player());
        boolean currentBoosted = false;
        class_1799 itemStack = ElytraSlotCompatibility.getEquippedBooster(playerEntity);

        // All three must hold: key held, the equipped stack's item is an ElytraBooster, and
        // class_1770.method_7804 accepts the stack; otherwise this call counts as not boosting.
        if (player.keyPressed
                && itemStack.method_7909() instanceof ElytraBooster elytraBooster
                && class_1770.method_7804(itemStack)) {
            Fuel.FuelUse fuelUse = Fuel.consume(playerEntity, itemStack, elytraBooster, player);
            // A null result from Fuel.consume leaves this tick non-boosting and skips thrust.
            if (fuelUse != null) {
                currentBoosted = true;
                applyThrust(playerEntity, player, elytraBooster, fuelUse.settings());
            }
        }

        // Tell this player and everyone tracking them when boosting starts or stops
        if (player.lastBoosting != currentBoosted && playerEntity instanceof class_3222 serverPlayerEntity) {
            // The packet carries the boosting player's method_5628 id so receivers can match it to
            // that entity.
            IsBoostedC2SPayload packet =
                    new IsBoostedC2SPayload(serverPlayerEntity.method_5628(), currentBoosted);

            // Send to self
            ServerPlayNetworking.send(serverPlayerEntity, packet);
            // send to watchers
            PlayerLookup.tracking(serverPlayerEntity).stream()
                    .filter(tracked -> tracked != serverPlayerEntity)
                    .forEach(target -> ServerPlayNetworking.send(target, packet));
        }
        // Stored on every call, even for entities that never send packets, so the next call
        // compares against this one.
        player.lastBoosting = currentBoosted;
    }

    /**
     * Resets the fuel progress fields that Fuel.consume receives through this state object.
     */
    public void clearFuelProgress() {
        fuelTick = 0;
        activeFuelId = null;
    }

    private static void applyThrust(class_1657 playerEntity, Player state, ElytraBooster booster, FuelHolder fuel) {
        if (playerEntity.method_24828() || playerEntity.method_5799()) {
            // On ground or in water, only lift the player up to the launch speed.
            double targetY = Math.max(0.0, booster.launch - playerEntity.method_18798().field_1351);

            // Example: launch 0.5 with vertical velocity -0.08 adds 0.58, giving exactly 0.5
            // upward; at 0.6 or more, nothing is added.
            if (targetY > 0) {
                playerEntity.method_5762(0, targetY, 0);
                playerEntity.field_6037 = true;
            }
            return;
        }

        // The ground lift above runs on any side, but thrust and particles need a class_3218, so
        // other worlds stop here.
        if (!(playerEntity.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        class_243 look = playerEntity.method_5828(1f);
        // Example: booster speed 0.1 with fuel speedFactor 1.2 adds 0.12 per call along the look
        // vector.
        double thrustMagnitude = booster.speed * fuel.speedFactor;
        double multiplierX = 1;
        double multiplierY = 1;
        double multiplierZ = 1;

        // Every randomTicks ticks, jitter each axis of the thrust.
        state.randomTick++;
        // randomTick counts every airborne thrust call and resets only when jitter fires, so
        // jitter hits one call in randomTicks; all the others use multipliers of 1.
        if (booster.randomDirection > 0 && state.randomTick >= booster.randomTicks) {
            // Capped at 10, then scaled to at most 1.0; with randomDirection 3 each multiplier
            // lands in [0.85, 1.15).
            double randomDirection = Math.min(10, booster.randomDirection) * 0.1;
            multiplierX += (playerEntity.method_59922().method_43058() - 0.5) * randomDirection;
            multiplierY += (playerEntity.method_59922().method_43058() - 0.5) * randomDirection;
            multiplierZ += (playerEntity.method_59922().method_43058() - 0.5) * randomDirection;
            state.randomTick = 0;
        }

        playerEntity.method_5762(look.field_1352 * thrustMagnitude * multiplierX, look.field_1351 * thrustMagnitude * multiplierY, look.field_1350 * thrustMagnitude * multiplierZ);
        playerEntity.field_6037 = true;

        // Spawn the exhaust particles behind the player.
        class_243 flameAt = new class_243(playerEntity.method_23317(), playerEntity.method_23323(0.0D), playerEntity.method_23321()) .method_1019(localToWorldOffset(look));
        // Spawns fuel.particleCount particles at the offset point behind the player, starting from
        // their x, z and base y, spread 0.15 on each axis.
        serverWorld.method_14199(
                resolveParticle(fuel.particle),
                flameAt.field_1352, flameAt.field_1351, flameAt.field_1350,
                fuel.particleCount,
                0.15, 0.15, 0.15,                 // ± jitter
                0.0                             // speed (only used by some particles)
        );
    }

    /**
     * Blank or null ids fall back silently; unparsable ids and registry results that are not a
     * class_2394 (null included) warn once, then fall back.
     */
    private static class_2394 resolveParticle(String particleId) {
        if (particleId == null || particleId.isBlank()) {
            return DEFAULT_PARTICLE;
        }

        class_2960 id = class_2960.method_12829(particleId);
        if (id == null) {
            warnParticleConfig("Invalid particle identifier: " + particleId);
            return DEFAULT_PARTICLE;
        }

        class_2396<?> particleType = class_7923.field_41180.method_10223(id);
        if (particleType instanceof class_2394 particleEffect) {
            return particleEffect;
        }

        warnParticleConfig("Unsupported particle type (non-simple) in config: " + particleId);
        return DEFAULT_PARTICLE;
    }

    private static void warnParticleConfig(String message) {
        if (WARNED_PARTICLE_IDS.add(message)) {
            TorneRen.LOGGER.warn(message);
        }
    }
}
