// Stand-in for Minecraft's ServerWorld (class_3218): keeps the particle spawns sent from it so they can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<ParticleSpawn> particles = new ArrayList<>();

    public record ParticleSpawn(class_2394 particle, double x, double y, double z, int count) {
    }

    public class_3218(class_5321<class_1937> key) {
        super(key);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new ParticleSpawn(particle, x, y, z, count));
        // ServerWorld returns the players reached, not count.
        return count;
    }
}
