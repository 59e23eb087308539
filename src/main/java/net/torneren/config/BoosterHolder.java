package net.torneren.config;

/**
 * Per-booster config entry; factors scale built-in values and are checked in
 * ConfigHandler.normalizeBooster.
 */
public class BoosterHolder {

    public Double launchFactor;
    public Double speedFactor;
    public Double efficiencyFactor;
    /**
     * Durability is always reset to the built-in value on load, so changing it here has no effect.
     */
    public Integer damageable;
    public Double randomDirectionFactor;
    public Integer randomTicks;

    public  BoosterHolder() {
    }

    public  BoosterHolder(Double launchFactor, Double speedFactor, Double efficiencyFactor, Integer damageable,
                          Double randomDirectionFactor, Integer randomTicks) {
        this.launchFactor = launchFactor;
        this.speedFactor = speedFactor;
        this.efficiencyFactor = efficiencyFactor;
        this.damageable = damageable;
        this.randomDirectionFactor = randomDirectionFactor;
        this.randomTicks = randomTicks;
    }
}
