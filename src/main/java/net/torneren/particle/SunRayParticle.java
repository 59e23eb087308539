/*
 * A client-only particle whose behaviour all comes from SpriteParticle; its Factory hands up the
 * sprites and this constructor, so each spawn creates a SunRayParticle.
 */
package net.torneren.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class SunRayParticle extends SpriteParticle {

    protected SunRayParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 sprites) {
        super(world, x, y, z, velocityX, velocityY, velocityZ, sprites);
    }

    public static class Factory extends SpriteParticle.Factory {
        public Factory(class_4002 sprites) {
            super(sprites, SunRayParticle::new);
        }
    }
}
