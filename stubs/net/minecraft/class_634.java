// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the local connection to a server player, with the channels the server receives.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_634 {
    public final class_3222 serverPlayer;
    public final Set<class_2960> sendable = new HashSet<>();

    public class_634(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
    }
}
