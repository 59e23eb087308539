// Stand-in for Minecraft's ElytraEntityModel (class_563): two wings, drawn in their resting pose.
package net.minecraft;

public class class_563<T extends class_1309> extends class_583<T> {
    private final class_630 leftWing;
    private final class_630 rightWing;

    public class_563(class_630 root) {
        this.leftWing = root.method_32086("left_wing");
        this.rightWing = root.method_32086("right_wing");
    }

    public static class_5607 method_31994() {
        class_5609 data = new class_5609();
        class_5606 wing = class_5606.method_32108().method_32101(22, 0).method_32098(-10.0F, 0.0F, 0.0F, 10.0F, 20.0F, 2.0F, new class_5605(1.0F));
        data.method_32111().method_32117("left_wing", wing, class_5603.method_32090(5.0F, 0.0F, 0.0F));
        data.method_32111().method_32117("right_wing", wing, class_5603.method_32090(-5.0F, 0.0F, 0.0F));
        return class_5607.method_32110(data, 64, 32);
    }

    /**
     * Wings keep their rest pose; ElytraEntityModel angles them by the wearer's state.
     */
    @Override
    public void method_17079(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        leftWing.method_22698(matrices, vertices, light, overlay);
        rightWing.method_22698(matrices, vertices, light, overlay);
    }
}
