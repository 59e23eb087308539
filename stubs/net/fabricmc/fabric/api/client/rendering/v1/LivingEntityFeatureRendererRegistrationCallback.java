// Stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback: fired when an entity renderer is built.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

public interface LivingEntityFeatureRendererRegistrationCallback {
    Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = new Event<>(listeners -> (entityType, renderer, helper, context) ->
            listeners.forEach(l -> l.registerRenderers(entityType, renderer, helper, context)));

    /**
     * The entity type is a plain Object here, where Fabric API passes an EntityType.
     */
    void registerRenderers(Object entityType, class_922<?, ?> entityRenderer, RegistrationHelper registrationHelper, class_5617.class_5618 context);

    interface RegistrationHelper {
        <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> featureRenderer);
    }
}
