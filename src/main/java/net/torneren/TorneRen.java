/*
 * Mod entry point that registers items, particles, a sound, two recipe serializers and one booster
 * elytra per id in BOOSTER_IDS, then wires up item groups, player state, networking and a per-tick
 * boost update. Static fields register their entries during class initialization, top to bottom.
 * onInitialize loads the config, registers the boosters and serializers, and adds event listeners.
 * BOOSTER_MAP pairs each booster elytra with its plain booster item and serves lookups in both
 * directions. BOOSTERS_BY_ID lets applyRuntimeBoosterConfig push reloaded values into the already
 * registered elytras. Server-side Player state lives from join to disconnect, and its lastBoosting
 * flag is sent to players who start tracking that player.
 */
package net.torneren;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.torneren.config.BoosterHolder;
import net.torneren.config.ConfigHandler;
import net.torneren.recipe.ElytraBoosterFromRecipe;
import net.torneren.recipe.ElytraFromBoosterRecipe;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3414;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorneRen implements ModInitializer {

    public static final String MOD_ID = "torneren";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This order sets the iteration order of BOOSTER_MAP and BOOSTERS_BY_ID, and therefore the
     * order in which boosters appear in the item group. Each id needs an entry in the loaded
     * config, because registerBooster dereferences its settings.
     */
    public static final List<String> BOOSTER_IDS = List.of(
            "oak_booster",
            "copper_booster",
            "iron_booster",
            "redstone_booster",
            "ender_booster",
            "netherite_booster",
            "ultra_booster"
    );

    /**
     * These static registrations run when the class is first loaded, before onInitialize, each
     * under the torneren namespace.
     */
    public static final class_3414 THRUSTER_SOUND_EVENT = registerSoundEvent("thruster");

    public static final class_2400 BLAZE_BURN_PARTICLE = registerParticle("blaze_burn", FabricParticleTypes.simple());
    public static final class_2400 NIGHT_PARTICLE = registerParticle("night", FabricParticleTypes.simple());
    public static final class_2400 SUN_RAY = registerParticle("sun_ray", FabricParticleTypes.simple());

    /**
     * Keys are booster elytras and values are the booster items they pair with. LinkedHashMap
     * keeps registration order for the item group and for the reverse scan in createBoostedElytra.
     */
    public static final Map<class_1792, class_1792> BOOSTER_MAP = new LinkedHashMap<>();
    /**
     * Keyed by the same ids as ConfigHandler.CONFIG.elytraBoosters, for example oak_booster, so
     * reloaded settings can be matched back to items.
     */
    private static final Map<String, ElytraBooster> BOOSTERS_BY_ID = new LinkedHashMap<>();

    public static final class_1792 TEST_ITEM = registerItem("test_item", TestItem::new, new class_1792.class_1793());
    public static final class_1792 BELT = registerItem("belt", class_1792::new, new class_1792.class_1793());

    public static final class_1792 GLASS_JAR = registerItem("glass_jar", class_1792::new, new class_1792.class_1793());
    public static final class_1792 BOOSTER_TIP = registerItem("booster_tip", class_1792::new, new class_1792.class_1793());
    public static final class_1792 BOOSTER_TANK = registerItem("booster_tank", class_1792::new, new class_1792.class_1793());
    public static final class_1792 BOOSTER_NOZZLE = registerItem("booster_nozzle", class_1792::new, new class_1792.class_1793());
    public static final class_1792 BOOSTER = registerItem("booster", class_1792::new, new class_1792.class_1793());
    public static final class_1792 MAGIC_FUEL = registerItem("magic_fuel", class_1792::new, new class_1792.class_1793());

    public static final class_1792 SWEET_TEAR = registerItem("sweet_tear", class_1792::new, new class_1792.class_1793());
    public static final class_1792 ENDER_CHORUS = registerItem("ender_chorus", class_1792::new, new class_1792.class_1793());
    /**
     * GLASS_JAR must be declared above these fields: static fields initialize top to bottom, so a
     * later declaration would pass null here.
     */
    public static final class_1792 SUNFLOWER_OIL = registerItem("sunflower_oil", class_1792::new, new class_1792.class_1793().method_7896(GLASS_JAR));
    public static final class_1792 MAGIC_ESSENCE = registerItem("magic_essence", class_1792::new, new class_1792.class_1793().method_7896(GLASS_JAR));
    public static final class_1792 STARLIGHT_ESSENCE = registerItem("starlight_essence", class_1792::new, new class_1792.class_1793().method_7896(GLASS_JAR));
    public static final class_1792 SUN_ORB = registerItem("sun_orb", class_1792::new, new class_1792.class_1793());

    /**
     * Created here but registered only in onInitialize, under torneren:elytra_from_booster and
     * torneren:booster_elytra_from_elytra.
     */
    public static final class_1865<ElytraFromBoosterRecipe> ELYTRA_FROM_BOOSTER =
            new class_1866<>(ElytraFromBoosterRecipe::new);

    public static final class_1865<ElytraBoosterFromRecipe> BOOSTER_ELYTRA_FROM_ELYTRA =
            new class_1866<>(ElytraBoosterFromRecipe::new);

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655(TorneRen.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_2400 registerParticle(String name, class_2400 particleType) {
        return class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655(TorneRen.MOD_ID, name),
                particleType
        );
    }

    /**
     * Builds the item by applying function to settings, then registers it under torneren:<name>
     * and returns that same instance. This is why registerBooster can cast the result to the
     * constructor's type.
     */
    private static class_1792 registerItem(String name, Function<class_1792.class_1793, class_1792> function, class_1792.class_1793 settings) {
        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655(TorneRen.MOD_ID, name),
                function.apply(settings)
        );
    }

    public static boolean isBoostedElytra(class_1792 item) {
        return BOOSTER_MAP.containsKey(item);
    }

    /**
     * containsValue scans every entry, so the cost grows linearly with the number of registered
     * boosters.
     */
    public static boolean isBoosterComponent(class_1792 item) {
        return BOOSTER_MAP.containsValue(item);
    }

    /**
     * Reverse lookup by identity: the first entry whose value is boosterComponent yields a new
     * stack of its elytra via method_7854. Items not in the map, such as the plain BOOSTER, get
     * field_8037.
     */
    public static class_1799 createBoostedElytra(class_1792 boosterComponent) {
        for (Map.Entry<class_1792, class_1792> entry : BOOSTER_MAP.entrySet()) {
            if (entry.getValue() == boosterComponent) {
                return entry.getKey().method_7854();
            }
        }

        return class_1799.field_8037;
    }

    /**
     * For name oak_booster, this registers torneren:oak_booster and torneren:elytra_oak_booster.
     * It passes settings.damageable to method_7895, field_8904 to method_7894 and the booster item
     * to method_7896, records the elytra in both maps, points its texture at
     * torneren:textures/entity/elytra_oak_booster.png, and applies the flight tuning.
     */
    private static void registerBooster(String name, BoosterHolder settings) {
        String elytraName = "elytra_" + name;
        class_1792 boosterItem = registerItem(name, class_1792::new, new class_1792.class_1793());
        // The cast holds because registerItem returns the very instance built by
        // ElytraBooster::new.
        ElytraBooster elytraBoosterItem = (ElytraBooster) registerItem(elytraName, ElytraBooster::new,
                new class_1792.class_1793()
                        .method_7895(settings.damageable)
                        .method_7894(class_1814.field_8904)
                        .method_7896(boosterItem)
        );

        BOOSTER_MAP.put(elytraBoosterItem, boosterItem);
        BOOSTERS_BY_ID.put(name, elytraBoosterItem);
        elytraBoosterItem.texture = class_2960.method_60655(MOD_ID, "textures/entity/" + elytraName + ".png");
        configureBooster(elytraBoosterItem, settings);
    }

    /**
     * Returns quietly when no config or booster section is loaded, and ids missing from the config
     * keep their current tuning. Only the five values passed in configureBooster change; item
     * settings fixed at registration, such as damageable, stay as they were.
     */
    public static void applyRuntimeBoosterConfig() {
        if (ConfigHandler.CONFIG == null || ConfigHandler.CONFIG.elytraBoosters == null) {
            return;
        }

        BOOSTERS_BY_ID.forEach((id, booster) -> {
            BoosterHolder settings = ConfigHandler.CONFIG.elytraBoosters.get(id);
            if (settings != null) {
                configureBooster(booster, settings);
            }
        });
    }

    private static void configureBooster(ElytraBooster booster, BoosterHolder settings) {
        booster.configure(
                settings.launchFactor,
                settings.speedFactor,
                settings.efficiencyFactor,
                settings.randomDirectionFactor,
                settings.randomTicks
        );
    }

    @Override
    public void onInitialize() {
        // Must run before the booster loop below, because registerBooster reads
        // CONFIG.elytraBoosters for each id.
        ConfigHandler.loadConfig();
        ElytraSlotCompatibility.registerFlightHandler();

        // The ConfigHandler instance is added as a reload listener for resource type field_14190.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new ConfigHandler());

        for (String boosterId : BOOSTER_IDS) {
            registerBooster(boosterId, ConfigHandler.CONFIG.elytraBoosters.get(boosterId));
        }

        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655(TorneRen.MOD_ID, "elytra_from_booster"), ELYTRA_FROM_BOOSTER);
        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655(TorneRen.MOD_ID, "booster_elytra_from_elytra"), BOOSTER_ELYTRA_FROM_ELYTRA);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(BOOSTER_TIP);
            entries.method_45421(BOOSTER_TANK);
            entries.method_45421(BOOSTER_NOZZLE);
            entries.method_45421(BOOSTER);
            entries.method_45421(GLASS_JAR);
            entries.method_45421(SUNFLOWER_OIL);
            entries.method_45421(MAGIC_ESSENCE);
            entries.method_45421(STARLIGHT_ESSENCE);
            entries.method_45421(SUN_ORB);

            // Each booster elytra is followed directly by its booster item, in BOOSTER_IDS order.
            for (class_1792 elytraBooster : BOOSTER_MAP.keySet()) {
                entries.method_45421(elytraBooster);
                entries.method_45421(BOOSTER_MAP.get(elytraBooster));
            }
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(SWEET_TEAR);
            entries.method_45421(MAGIC_FUEL);
            entries.method_45421(ENDER_CHORUS);
        });

        // computeIfAbsent keeps any existing state for the uuid instead of replacing it when the
        // same player joins again.
        ServerPlayConnectionEvents.JOIN.register((serverPlayNetworkHandler, sender, minecraftServer) ->
                Player.UUID_MAP.computeIfAbsent(serverPlayNetworkHandler.field_14140.method_5667(),
                        uuid -> new Player()));

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_1657 player = handler.method_32311();
            // method_32311 is checked for null before removing, so the uuid lookup never runs on a
            // missing player.
            if (player != null) {
                Player.UUID_MAP.remove(player.method_5667());
            }
        });

        PayloadTypeRegistry.playC2S().register(SpacePressedC2SPayload.ID, SpacePressedC2SPayload.CODEC);
        // The boosted-state payload is registered for the server-to-client direction despite its
        // C2S name. The client receiver in TorneRenClient depends on this.
        PayloadTypeRegistry.playS2C().register(IsBoostedC2SPayload.ID, IsBoostedC2SPayload.CODEC);

        ServerNet.register();

        // A player who starts tracking an already boosting player gets one true payload, so that
        // player's client can mark the entity as boosting right away. Non-player entities and
        // players without state are skipped.
        EntityTrackingEvents.START_TRACKING.register((trackedEntity, trackingPlayer) -> {
            if (!(trackedEntity instanceof class_3222 trackedPlayer)) {
                return;
            }

            Player state = Player.UUID_MAP.get(trackedPlayer.method_5667());
            if (state != null && state.lastBoosting) {
                ServerPlayNetworking.send(trackingPlayer, new IsBoostedC2SPayload(trackedPlayer.method_5628(), true));
            }
        });

        // Always sends false, so the tracked id is removed from the tracking client's boosting set
        // even if it was never added.
        EntityTrackingEvents.STOP_TRACKING.register((trackedEntity, trackingPlayer) -> {
            if (trackedEntity instanceof class_3222 trackedPlayer) {
                ServerPlayNetworking.send(trackingPlayer, new IsBoostedC2SPayload(trackedPlayer.method_5628(), false));
            }
        });

        // Applies Player.boost to every player in method_14571 at the end of each server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 serverPlayerEntity : server.method_3760().method_14571()) {
                Player.boost(serverPlayerEntity);
            }
        });
    }

}
