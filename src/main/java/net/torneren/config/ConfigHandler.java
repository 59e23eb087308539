/*
 * Loads torneren.json from the Fabric config directory into the shared CONFIG using Gson, then
 * normalizes it in place so other code can rely on valid values. A missing file gets defaults
 * written out; a file that fails to parse is left alone while defaults are used in memory. As a
 * resource reload listener it rereads the file on each reload and then calls
 * TorneRen.applyRuntimeBoosterConfig, which needs the new CONFIG in place. normalizeConfig
 * dereferences CONFIG, so every path assigns it first.
 */
package net.torneren.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.torneren.TorneRen;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class ConfigHandler implements SimpleSynchronousResourceReloadListener {
    public static final class_2960 ID = class_2960.method_60655("torneren", "reload_config");
    public static final String FILE_NAME = "torneren.json";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until loadConfig first runs; each load assigns a new instance.
     */
    public static ModConfig CONFIG;

    public static void loadConfig() {
        Path configFile = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        if (Files.notExists(configFile)) {
            CONFIG = new ModConfig();
            normalizeConfig();
            saveConfig();
            TorneRen.LOGGER.info("Created default config at {}", configFile);
            return;
        }

        try (Reader reader = Files.newBufferedReader(configFile)) {
            CONFIG = GSON.fromJson(reader, ModConfig.class);
            // Gson returns null for an empty file; throwing sends that case to the same default
            // fallback as a parse error.
            if (CONFIG == null) {
                throw new IOException("Parsed config is null");
            }
            normalizeConfig();
            TorneRen.LOGGER.info("Loaded config from {}", configFile);
        } catch (Exception e) {
            // Any exception, including malformed JSON or wrong field types, lands here; the bad
            // file is not overwritten, because saveConfig is not called.
            TorneRen.LOGGER.error("Failed to load config, falling back to defaults", e);
            CONFIG = new ModConfig();
            normalizeConfig();
        }
    }

    /**
     * Failures are only logged. In this class it runs only when the file was missing, so
     * corrections made by normalization are not written back on later loads.
     */
    public static void saveConfig() {
        Path configFile = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        try {
            Files.createDirectories(configFile.getParent());
            try (Writer writer = Files.newBufferedWriter(configFile)) {
                GSON.toJson(CONFIG, writer);
            }
            TorneRen.LOGGER.info("Saved config to {}", configFile);
        } catch (IOException e) {
            TorneRen.LOGGER.error("Could not save config", e);
        }
    }

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Config must be reloaded before the runtime booster values are reapplied, or they would
        // read the old CONFIG.
        loadConfig();
        TorneRen.applyRuntimeBoosterConfig();
    }

    /**
     * Runs in place on CONFIG: boosters are limited to the built-in ids, fuel keys are
     * canonicalized, and every numeric field is checked against its range.
     */
    private static void normalizeConfig() {
        ModConfig defaults = new ModConfig();
        Map<String, BoosterHolder> configuredBoosters = CONFIG.elytraBoosters == null ? Map.of() : CONFIG.elytraBoosters;
        Map<String, BoosterHolder> normalizedBoosters = new LinkedHashMap<>();

        // Only the built-in booster ids are kept; clients and servers must agree on them.
        for (String boosterId : TorneRen.BOOSTER_IDS) {
            // A booster missing from the file gets the default ModConfig's own object, which is
            // fresh on every call.
            BoosterHolder fallback = defaults.elytraBoosters.get(boosterId);
            normalizedBoosters.put(boosterId, normalizeBooster(boosterId, configuredBoosters.get(boosterId), fallback));
        }

        // Unknown booster ids are logged and then dropped when the map is replaced below.
        configuredBoosters.keySet().stream()
                .filter(id -> !normalizedBoosters.containsKey(id))
                .forEach(id -> TorneRen.LOGGER.warn(
                        "Ignoring unsupported booster id '{}' in {}. The seven built-in booster ids are fixed for client/server compatibility.",
                        id,
                        FILE_NAME
                ));
        CONFIG.elytraBoosters = normalizedBoosters;

        // A missing or empty fuel map is replaced by a copy of the defaults rather than leaving no
        // fuels.
        if (CONFIG.fuels == null || CONFIG.fuels.isEmpty()) {
            CONFIG.fuels = new LinkedHashMap<>(defaults.fuels);
        } else {
            Map<String, FuelHolder> normalizedFuels = new LinkedHashMap<>();
            CONFIG.fuels.forEach((id, fuel) -> {
                class_2960 identifier = class_2960.method_12829(id);
                if (identifier == null) {
                    TorneRen.LOGGER.warn("Ignoring invalid fuel id '{}' in {}", id, FILE_NAME);
                    return;
                }
                // Keys are stored in parsed form, so "coal" becomes "minecraft:coal"; if both
                // spellings appear, the one iterated later overwrites the other.
                normalizedFuels.put(identifier.toString(), normalizeFuel(identifier.toString(), fuel));
            });
            // If every fuel id failed to parse, the defaults are used instead.
            CONFIG.fuels = normalizedFuels.isEmpty() ? new LinkedHashMap<>(defaults.fuels) : normalizedFuels;
        }

        CONFIG.enchantmentFactor = finiteAtLeast(
                "enchantmentFactor",
                CONFIG.enchantmentFactor,
                defaults.enchantmentFactor,
                0.01
        );
        if (CONFIG.debugRfFuel == null) {
            CONFIG.debugRfFuel = defaults.debugRfFuel;
        }
    }

    /**
     * Mutates and returns the configured object, or returns the defaults object itself when the
     * entry is null.
     */
    private static BoosterHolder normalizeBooster(String id, BoosterHolder booster, BoosterHolder defaults) {
        if (booster == null) {
            return defaults;
        }

        booster.launchFactor = finiteAtLeast(id + ".launchFactor", booster.launchFactor, defaults.launchFactor, 0.0);
        booster.speedFactor = finiteAtLeast(id + ".speedFactor", booster.speedFactor, defaults.speedFactor, 0.0);
        booster.efficiencyFactor = finiteAtLeast(
                id + ".efficiencyFactor",
                booster.efficiencyFactor,
                defaults.efficiencyFactor,
                0.01
        );
        booster.randomDirectionFactor = finiteAtLeast(
                id + ".randomDirectionFactor",
                booster.randomDirectionFactor,
                defaults.randomDirectionFactor,
                0.0
        );
        booster.randomTicks = integerAtLeast(id + ".randomTicks", booster.randomTicks, defaults.randomTicks, 1);

        int configuredDurability = integerAtLeast(
                id + ".damageable",
                booster.damageable,
                defaults.damageable,
                2
        );
        // Example: damageable 500 against a default of 432 logs this warning and stores 432; a
        // value below 2 or a null first logs the integerAtLeast warning.
        if (configuredDurability != defaults.damageable) {
            TorneRen.LOGGER.warn(
                    "{}.damageable={} is not safe to vary between clients and servers; using the built-in durability {}.",
                    id,
                    configuredDurability,
                    defaults.damageable
            );
        }
        booster.damageable = defaults.damageable;
        return booster;
    }

    /**
     * Returns the same object after fixing fields in place; a null entry becomes a new default
     * FuelHolder.
     */
    private static FuelHolder normalizeFuel(String id, FuelHolder fuel) {
        FuelHolder defaults = new FuelHolder();
        if (fuel == null) {
            TorneRen.LOGGER.warn("Fuel '{}' has no settings; using defaults.", id);
            return defaults;
        }

        double duration = finite(id + ".duration", fuel.duration, defaults.duration);
        // Every negative finite duration is stored as exactly -1.0, so -5 becomes -1.0.
        fuel.duration = duration < 0.0 ? -1.0 : duration;
        fuel.speedFactor = finiteAtLeast(id + ".speedFactor", fuel.speedFactor, defaults.speedFactor, 0.0);
        fuel.particle = fuel.particle == null || fuel.particle.isBlank() ? defaults.particle : fuel.particle;
        // Values below 0 or null fall back to the default, and values above 100 are capped, so 250
        // becomes 100.
        fuel.particleCount = Math.min(100, integerAtLeast(
                id + ".particleCount",
                fuel.particleCount,
                defaults.particleCount,
                0
        ));
        // A null cost stays null; negative costs become 0.
        if (fuel.redstoneFluxCost != null) {
            fuel.redstoneFluxCost = Math.max(0, fuel.redstoneFluxCost);
        }
        fuel.returnItems = cleanList(fuel.returnItems);
        fuel.disallowedWorlds = cleanList(fuel.disallowedWorlds);
        fuel.flags = cleanList(fuel.flags);
        return fuel;
    }

    /**
     * Trims entries and drops nulls and blanks; a list with nothing left, such as [" ", null],
     * becomes null, so callers see null and never an empty list.
     */
    private static List<String> cleanList(List<String> values) {
        if (values == null) {
            return null;
        }

        List<String> cleaned = new ArrayList<>();
        values.stream()
                .filter(Objects::nonNull)
                .map(String::trim)
                .filter(value -> !value.isEmpty())
                .forEach(cleaned::add);
        return cleaned.isEmpty() ? null : cleaned;
    }

    // Values below the minimum fall back to the default instead of being clamped.
    private static double finiteAtLeast(String field, Double value, double fallback, double minimum) {
        double normalized = finite(field, value, fallback);
        // Example: efficiencyFactor 0.0 with minimum 0.01 returns the fallback 1.0, not 0.01.
        if (normalized < minimum) {
            TorneRen.LOGGER.warn(
                    "{}={} is below the minimum {} in {}; using {}.",
                    field,
                    normalized,
                    minimum,
                    FILE_NAME,
                    fallback
            );
            return fallback;
        }
        return normalized;
    }

    private static double finite(String field, Double value, double fallback) {
        // Null, NaN and both infinities all fall back.
        if (value == null || !Double.isFinite(value)) {
            TorneRen.LOGGER.warn("Invalid {} in {}; using {}.", field, FILE_NAME, fallback);
            return fallback;
        }
        return value;
    }

    /**
     * There is no upper bound here; callers such as the particleCount check cap values themselves.
     */
    private static int integerAtLeast(String field, Integer value, int fallback, int minimum) {
        if (value == null || value < minimum) {
            TorneRen.LOGGER.warn("Invalid {} in {}; using {}.", field, FILE_NAME, fallback);
            return fallback;
        }
        return value;
    }
}
