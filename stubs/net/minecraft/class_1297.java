// Stand-in for Minecraft's Entity (class_1297): id, UUID, world, position, velocity, rotation and ground and water flags; no physics.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;

    private int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;
    private boolean removed;
    public boolean touchingWater;
    public boolean field_6037;
    private final class_5819 random = class_5819.method_43047();

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_51502(class_1937 world) {
        this.world = world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        // The height is fixed at 1.8 here, where Minecraft uses the entity's own height, so
        // heightScale 0.5 gives y + 0.9.
        return y + 1.8 * heightScale;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * tickDelta is ignored, so this stub does not blend between ticks as Minecraft does.
     */
    public class_243 method_5828(float tickDelta) {
        double f = pitch * (Math.PI / 180);
        double g = -yaw * (Math.PI / 180);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocity = velocity.method_1019(new class_243(deltaX, deltaY, deltaZ));
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_5455 method_56673() {
        return world.method_30349();
    }
}
