// Stand-in for Minecraft's server: its worlds and players; joining, leaving, changing worlds and ticking fire the events the game fires.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(key));
        }
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** A player joins in the overworld and starts seeing the players there. */
    public class_3222 join() {
        class_3222 player = new class_3222(this, worlds.get(class_1937.field_25179));
        playerManager.method_14571().add(player);
        // The packet sender is null here, where Fabric passes the player's sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
        startTracking(player);
        return player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        stopTracking(player);
        playerManager.method_14571().remove(player);
        player.method_31472();
    }

    public void changeWorld(class_3222 player, class_5321<class_1937> key) {
        stopTracking(player);
        player.method_51502(worlds.get(key));
        startTracking(player);
    }

    public void tick() {
        // Only the end-of-tick event fires; the game also fires the start event and ticks its
        // worlds.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** What the /reload command does for the mods: runs the server-data reload listeners. */
    public void reload() {
        class_3300 manager = new class_3300() {
        };
        // Listeners get an empty resource manager, so they find no data files, unlike a real
        // reload.
        ResourceManagerHelper.get(class_3264.field_14190).listeners.forEach(listener -> listener.method_14491(manager));
    }

    private void startTracking(class_3222 player) {
        for (class_3222 other : playerManager.method_14571()) {
            // Any two players in one world track each other here, whatever their distance.
            if (other != player && other.method_37908() == player.method_37908()) {
                track(other, player);
                track(player, other);
            }
        }
    }

    private static void track(class_3222 tracked, class_3222 watcher) {
        if (tracked.watchers.add(watcher)) {
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(tracked, watcher);
        }
    }

    private void stopTracking(class_3222 player) {
        for (class_3222 other : playerManager.method_14571()) {
            if (other.watchers.remove(player)) {
                EntityTrackingEvents.STOP_TRACKING.invoker().onStopTracking(other, player);
            }
        }
        for (class_3222 watcher : new ArrayList<>(player.watchers)) {
            player.watchers.remove(watcher);
            EntityTrackingEvents.STOP_TRACKING.invoker().onStopTracking(player, watcher);
        }
    }
}
