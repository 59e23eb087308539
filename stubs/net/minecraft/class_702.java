// Stand-in for Minecraft's ParticleManager (class_702): makes a particle through the factory registered for its type.
package net.minecraft;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_703 method_3056(T parameters, class_638 world, double x, double y, double z,
                                                       double velocityX, double velocityY, double velocityZ) {
        // Unlike the game's ParticleManager, this stub only builds and returns the particle and
        // never keeps or ticks it.
        class_2396<T> type = (class_2396<T>) parameters.method_10295();
        ParticleFactoryRegistry.PendingParticleFactory<T> pending = ParticleFactoryRegistry.getInstance().get(type);
        if (pending == null) {
            return null;
        }
        class_2960 id = class_7923.field_41180.method_10221(type);
        class_4002 sprites = random -> new class_1058(id);
        return pending.create(sprites).method_3090(parameters, world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
