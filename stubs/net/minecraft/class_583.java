// Stand-in for Minecraft's EntityModel (class_583).
package net.minecraft;

public abstract class class_583<T extends class_1297> {
    public float field_3447;
    public boolean field_3449;

    /**
     * The real copy also carries the child flag.
     */
    public void method_17081(class_583<T> copy) {
        copy.field_3447 = field_3447;
        copy.field_3449 = field_3449;
    }

    public abstract void method_17079(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);

    public abstract void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay);
}
