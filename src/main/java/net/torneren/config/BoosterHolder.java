/*
 * Holds one booster's tunable factors as read from torneren.json; ConfigHandler.normalizeBooster
 * then swaps invalid values for the built-in defaults.
 */
package net.torneren.config;

public class BoosterHolder {

    public Double launchFactor = 1.0;
    public Double speedFactor = 1.0;
    public Double efficiencyFactor = 1.0;
    /**
     * Always reset to the built-in default during normalization, so a changed value only triggers
     * a warning.
     */
    public Integer damageable = 432;
    public Double randomDirectionFactor = 0.0;
    /**
     * At least 1 after normalization; it sets how many thrust calls pass between direction
     * jitters.
     */
    public Integer randomTicks = 20;

    /**
     * Gson uses this no-arg constructor, so keys missing from the file keep the defaults above.
     */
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
