/*
 * Holds the mod's default settings as public mutable fields: a named table of booster entries, a
 * table of fuel entries keyed by item id, a numeric factor and a debug flag. Both tables are built
 * each time an instance is constructed, so every instance gets its own maps, which callers may
 * edit or replace.
 */
package net.torneren.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Main configuration class for the mod
 */
public class ModConfig {
    /**
     * Each new ModConfig calls createBoosters, so instances never share this map.
     */
    public Map<String, BoosterHolder> elytraBoosters = createBoosters();

    /**
     * Keyed by namespaced item id. Each value takes two doubles, a resource id string and an int,
     * then three optional lists (item ids, dimension ids or a "daylight" string) left null where
     * unused. Map.ofEntries throws on a duplicate key, so adding an existing id fails at
     * construction. The LinkedHashMap copy makes the table mutable, but its order is whatever
     * order Map.ofEntries iterates in.
     */
    public Map<String, FuelHolder> fuels = new LinkedHashMap<>(Map.ofEntries(Map.entry("minecraft:tnt",
                    new FuelHolder(1.0, 6.0, "minecraft:explosion_emitter", 1, null, null, null)),
            Map.entry("minecraft:gunpowder",
                    new FuelHolder(15.0, 0.7, "minecraft:explosion", 1, null, null, null)),
            Map.entry("minecraft:firework_star",
                    new FuelHolder(25.0, 0.8, "minecraft:explosion", 1, null, null, null)),
            Map.entry("minecraft:coal",
                    new FuelHolder(5.0, 0.6, "minecraft:smoke", 2, null, null, null)),
            Map.entry("minecraft:charcoal",
                    new FuelHolder(4.0, 0.5, "minecraft:smoke", 2, null, null, null)),
            Map.entry("minecraft:blaze_powder",
                    new FuelHolder(20.0, 0.6, "torneren:blaze_burn", 3, null, null, null)),
            Map.entry("minecraft:wind_charge",
                    new FuelHolder(30.0, 0.8, "minecraft:explosion", 1, null, null, null)),
            Map.entry("minecraft:heart_of_the_sea",
                    new FuelHolder(-1.0, 0.1, "minecraft:bubble", 5, null, List.of("minecraft:the_nether", "minecraft:the_end"), null)),
            Map.entry("torneren:ender_chorus",
                    new FuelHolder(60.0, 0.7, "minecraft:dragon_breath", 5, null, null, null)),
            Map.entry("torneren:magic_fuel",
                    new FuelHolder(60.0, 1.2, "minecraft:witch", 2, null, null, null)),
            Map.entry("torneren:magic_essence",
                    new FuelHolder(120.0, 1.3, "minecraft:dragon_breath", 3, List.of("torneren:glass_jar"), null, null)),
            Map.entry("torneren:sweet_tear",
                    new FuelHolder(40.0, 1.1, "minecraft:cloud", 2, null, null, null)),
            Map.entry("torneren:sunflower_oil",
                    new FuelHolder(40.0, 1.1, "minecraft:smoke", 2, List.of("torneren:glass_jar"), null, null)),
            Map.entry("torneren:starlight_essence",
                    new FuelHolder(400.0, 1.8, "torneren:night", 3, List.of("torneren:glass_jar", "minecraft:conduit"), null, null)),
            Map.entry("torneren:sun_orb",
                    new FuelHolder(250.0, 0.8, "torneren:sun_ray", 3, null, List.of("minecraft:the_nether", "minecraft:the_end"), List.of("daylight")))
    ));


    /**
     * enchantmentFactor and debugRfFuel are boxed types, so unlike primitives they can hold null
     * if assigned one.
     */
    public Double enchantmentFactor = 1.2;
    public Boolean debugRfFuel = false;

    // Built with ordered puts so the boosters keep their declaration order
    private static Map<String, BoosterHolder> createBoosters() {
        // LinkedHashMap keeps insertion order, so iteration yields oak_booster first and
        // ultra_booster last.
        Map<String, BoosterHolder> boosters = new LinkedHashMap<>();
        // Each entry takes three doubles, an int, a double and an int. Across the seven entries
        // the int rises by 20, from 432 for oak_booster to 552 for ultra_booster.
        boosters.put("oak_booster", new BoosterHolder(0.3, 0.2, 0.1,
                432, 5.0, 5));
        boosters.put("copper_booster", new BoosterHolder(0.5, 0.3, 0.3,
                452, 1.0, 30));
        boosters.put("iron_booster", new BoosterHolder(0.6, 0.4, 0.4,
                472, 0.5, 50));
        boosters.put("redstone_booster", new BoosterHolder(0.7, 0.5, 0.5,
                492, 0.0, 100));
        boosters.put("ender_booster", new BoosterHolder(0.9, 0.8, 0.9,
                512, 5.0, 100));
        boosters.put("netherite_booster", new BoosterHolder(1.0, 1.0, 1.0,
                532, 0.0, 100));
        boosters.put("ultra_booster", new BoosterHolder(1.2, 1.5, 1.2,
                552, 0.0, 100));
        return boosters;
    }
}
