// Stand-in for Minecraft's LivingEntityRenderer (class_922): draws its model, then each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
    protected final M model;
    protected final List<class_3887<T, ?>> features = new ArrayList<>();

    protected class_922(class_5617.class_5618 context, M model) {
        this.model = model;
    }

    @Override
    public M method_4038() {
        return model;
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Always steve's texture here; the game uses the entity's own texture.
        model.method_60879(matrices, vertexConsumers.getBuffer(class_1921.method_23576(class_2960.method_60656("textures/entity/player/wide/steve.png"))), light, class_4608.field_21444);
        for (class_3887<T, ?> feature : features) {
            // Limb and head angles are zero here.
            feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, tickDelta, 0.0F, 0.0F);
        }
    }
}
