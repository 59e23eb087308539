/*
 * Client-only looping sound that moves to its source entity's position each tick and ends once the
 * supplied condition turns false or the entity is removed.
 */
package net.torneren;

import java.util.function.BooleanSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1117;
import net.minecraft.class_1297;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class ThrusterLoopSound
        extends class_1101
        implements class_1117 {

    private final class_1297 source;
    private final BooleanSupplier thrusterOn;

    /** Loops while thrusterOn is true, following the source entity. */
    public ThrusterLoopSound(
            class_1297 source,
            class_3414 sound,
            class_3419 cat,
            BooleanSupplier thrusterOn)
    {
        super(sound, cat, class_1113.method_43221());
        this.source      = source;
        this.thrusterOn  = thrusterOn;
        // Repeat on with a zero delay restarts the loop with no gap.
        this.field_5446  = true;
        this.field_5451  = 0;

        this.field_5442  = 1.0f;
        this.field_5441  = 1.0f;

        // Start at the entity's position.
        this.field_5439 = source.method_23317();
        this.field_5450 = source.method_23318();
        this.field_5449 = source.method_23321();
    }

    @Override
    public void method_16896() {
        // Checked on every tick; once either check fails, method_24876 is called and this method
        // no longer moves the sound.
        if (thrusterOn.getAsBoolean() && !source.method_31481()) {
            this.field_5439 = source.method_23317();
            this.field_5450 = source.method_23318();
            this.field_5449 = source.method_23321();
        }else{
            this.method_24876();
        }
    }
}
