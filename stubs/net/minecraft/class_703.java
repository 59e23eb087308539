// Stand-in for Minecraft's Particle (class_703): moves by its velocity each tick and dies at its maximum age.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    protected int field_3847;
    private boolean dead;
    protected final class_5819 field_3840 = class_5819.method_43047();

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        // Fixed here, where the game picks a random maximum age.
        this.field_3847 = 20;
    }

    /**
     * Only adds velocity to position, without the game's gravity, drag or collision.
     */
    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean method_3086() {
        return !dead;
    }

    public class_243 position() {
        return new class_243(field_3874, field_3854, field_3871);
    }
}
