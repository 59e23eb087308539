// Stand-in for Minecraft's SoundManager (class_1144): the playing sounds; each tick ticks the tickable ones and drops the finished.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (!playing.contains(sound)) {
            playing.add(sound);
        }
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }

    public List<class_1113> playing() {
        return List.copyOf(playing);
    }

    /**
     * Sounds that are not tickable stay listed until stopped, since nothing plays them to an end
     * as Minecraft's sound engine does.
     */
    public void tick() {
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                if (tickable.method_4793()) {
                    playing.remove(sound);
                }
            }
        }
    }

    public void method_4881() {
        playing.clear();
    }
}
