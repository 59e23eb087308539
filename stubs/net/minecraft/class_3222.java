// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the stand-in server, with its connection and the players tracking it.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);
    public final Set<class_3222> watchers = new LinkedHashSet<>();

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.field_13995 = server;
    }
}
