// Stand-in for Minecraft's BipedEntityModel (class_572): here only the body part.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3391;

    public class_572(class_630 root) {
        this.field_3391 = root.method_32086("body");
    }

    /**
     * Empty, where the real model poses head and limbs from movement.
     */
    @Override
    public void method_17079(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        field_3391.method_22698(matrices, vertices, light, overlay);
    }
}
