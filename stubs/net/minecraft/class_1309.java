// Stand-in for Minecraft's LivingEntity (class_1309): health and equipped stacks.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_6118(class_1304 slot);

    public boolean method_29504() {
        return health <= 0.0F;
    }

    /**
     * Not clamped here; Minecraft clamps health between 0 and the maximum.
     */
    public void method_6033(float health) {
        this.health = health;
    }
}
