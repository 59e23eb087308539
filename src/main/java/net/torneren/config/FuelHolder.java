/*
 * Holds one fuel's settings as read from torneren.json; the no-arg constructor provides the
 * defaults that Gson starts from and that ConfigHandler.normalizeFuel falls back to. A null
 * redstoneFluxCost or list means the setting is absent.
 */
package net.torneren.config;

import java.util.List;

public class FuelHolder {

    /**
     * After normalization, any negative duration is exactly -1.0.
     */
    public Double duration;
    public Double speedFactor;
    public String particle;
    /**
     * Kept in 0..100 by normalization; Player.applyThrust passes it as the particle count.
     */
    public Integer particleCount;
    public Integer redstoneFluxCost;
    public List<String> returnItems;
    public List<String> disallowedWorlds;
    public List<String> flags;

    public  FuelHolder() {
        duration = 40.0;
        speedFactor = 1.2;
        particle = "minecraft:flame";
        particleCount = 1;
        redstoneFluxCost = null;
        returnItems = null;
        disallowedWorlds = null;
        flags = null;
    }

    /**
     * Leaves redstoneFluxCost null; the eight-argument constructor sets it.
     */
    public  FuelHolder(Double duration, Double speedFactor, String particle, Integer particleCount,
                       List<String> returnItems, List<String> disallowedWorlds, List<String> flags) {
        this.duration = duration;
        this.speedFactor = speedFactor;
        this.particle = particle;
        this.particleCount = particleCount;
        this.redstoneFluxCost = null;
        this.returnItems = returnItems;
        this.disallowedWorlds = disallowedWorlds;
        this.flags = flags;
    }

    public FuelHolder(Double duration, Double speedFactor, String particle, Integer particleCount, Integer redstoneFluxCost, List<String> returnItems,  List<String> disallowedWorlds, List<String> flags) {
        this.duration = duration;
        this.speedFactor = speedFactor;
        this.particle = particle;
        this.particleCount = particleCount;
        this.redstoneFluxCost = redstoneFluxCost;
        this.returnItems = returnItems;
        this.disallowedWorlds = disallowedWorlds;
        this.flags = flags;
    }
}
