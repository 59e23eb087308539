/*
 * The shared base for the mod's sprite particles. A subclass passes only its constructor to
 * Factory, which keeps the sprite provider and calls that constructor for each spawn request.
 */
package net.torneren.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * A particle that starts at its spawn point with its spawn velocity, shows a sprite from its
 * provider, and ages until it dies.
 */
@Environment(EnvType.CLIENT)
public class SpriteParticle extends class_4003 {

    protected SpriteParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 sprites) {
        super(world, x, y, z);
        // These fields are set after super, so the spawn velocity replaces whatever the
        // four-argument superclass constructor left in them.
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.method_18140(sprites);
    }

    /**
     * Its signature matches the subclass constructors, so a reference such as NightParticle::new
     * fits it.
     */
    protected interface Constructor {
        SpriteParticle create(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 sprites);
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;
        private final Constructor constructor;

        /**
         * Protected, so only subclass factories can supply the sprites and constructor pair.
         */
        protected Factory(class_4002 sprites, Constructor constructor) {
            this.sprites = sprites;
            this.constructor = constructor;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Spawn position and velocity pass straight through, and the stored sprite provider is
            // added to them.
            return constructor.create(world, x, y, z, velocityX, velocityY, velocityZ, sprites);
        }
    }
}
