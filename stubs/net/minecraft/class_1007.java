// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): built by the host, it lets the mods register their feature renderers.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_1007 extends class_922<class_742, class_572<class_742>> {
    public class_1007(class_5617.class_5618 context) {
        super(context, new class_572<>(playerModel().method_32109()));
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers("minecraft:player", this,
                new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> featureRenderer) {
                        features.add((class_3887<class_742, ?>) (class_3887<?, ?>) featureRenderer);
                    }
                }, context);
    }

    private static class_5607 playerModel() {
        // The model has only a body cube, unlike Minecraft's player model with head, arms and
        // legs.
        class_5609 data = new class_5609();
        data.method_32111().method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32098(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new class_5605(0.0F)), class_5603.field_27701);
        return class_5607.method_32110(data, 64, 64);
    }
}
