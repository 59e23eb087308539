// Stand-in for Fabric API's PlayerLookup: the players the server has tracking a player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_3222;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> tracking(class_3222 player) {
        return List.copyOf(player.watchers);
    }
}
