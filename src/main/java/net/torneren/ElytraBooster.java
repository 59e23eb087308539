/*
 * An elytra item that also carries booster tuning values. configure turns unitless factors into
 * the stored launch, speed, efficiency and random-direction values, and the constructor applies a
 * default set. texture holds the skin that BoosterModel.render uses for this item.
 */
package net.torneren;

import net.fabricmc.fabric.api.entity.event.v1.FabricElytraItem;
import net.minecraft.class_1770;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class ElytraBooster extends class_1770 implements FabricElytraItem 
{
    /**
     * The tuning fields are public and not final, so a later call to configure overwrites all five
     * at once.
     */
    public double launch;
    public double speed;
    public double efficiency;
    public double randomDirection;
    public int randomTicks;
    
    public class_2960 texture = class_2960.method_60655("torneren", "textures/entity/elytra_thruster.png");

    public ElytraBooster(class_1792.class_1793 settings)
    {
        super(settings);
        // The defaults give launch 2.0, speed 0.04, efficiency 2.0, randomDirection 0.0 and
        // randomTicks 100.
        configure(1.0, 1.0, 1.0, 0.0, 100);
    }

    /**
     * Each factor scales a fixed base value, and randomDirectionFactor is stored unchanged. For
     * example, speedFactor 2.5 gives speed 0.1.
     */
    public void configure(double launchFactor, double speedFactor, double efficiencyFactor, double randomDirectionFactor, int randomTicks)
    {
        this.launch = 2.0 * launchFactor;
        this.speed = 0.04 * speedFactor;
        this.efficiency = 2.0 * efficiencyFactor;
        this.randomDirection = randomDirectionFactor;
        // Values below 1 are raised to 1, so 0 or a negative count is stored as 1.
        this.randomTicks = Math.max(1, randomTicks);
    }

}
