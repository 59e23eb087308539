// Stand-in for Minecraft's MovingSoundInstance (class_1101) with AbstractSoundInstance's fields: a tickable sound that can be marked done.
package net.minecraft;

public abstract class class_1101 implements class_1117 {
    protected final class_3414 sound;
    protected final class_3419 category;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;
    protected float field_5442;
    protected float field_5441;
    private boolean done;

    /**
     * The random argument is ignored, while Minecraft's AbstractSoundInstance keeps it.
     */
    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
    }

    public class_3414 getSound() {
        return sound;
    }

    @Override
    public double method_4784() {
        return field_5439;
    }

    @Override
    public double method_4779() {
        return field_5450;
    }

    @Override
    public double method_4778() {
        return field_5449;
    }

    @Override
    public boolean method_4793() {
        return done;
    }

    protected final void method_24876() {
        done = true;
    }
}
