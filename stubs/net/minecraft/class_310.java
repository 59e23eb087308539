// Stand-in for Minecraft's client (class_310): starting it boots the game and the mods; it holds the local player, screen, focus, sounds and the connection.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public boolean windowFocused = true;
    private class_634 networkHandler;
    private final class_1144 soundManager = new class_1144();

    private class_310() {
    }

    /** The running client; the first call starts the game: vanilla content, then the main and the client entrypoints. */
    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            class_1802.field_8162.getClass();
            class_2398.field_11251.getClass();
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        return instance;
    }

    public boolean method_1569() {
        return windowFocused;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void execute(Runnable task) {
        // Runs on the calling thread; the client queues tasks sent from other threads.
        task.run();
    }

    /** Plays on the server as this player; the server announces the channels it receives. */
    public void connect(class_3222 serverPlayer) {
        networkHandler = new class_634(serverPlayer);
        networkHandler.sendable.addAll(ServerPlayNetworking.receiverIds());
        field_1724 = new class_746(new class_638(serverPlayer.method_37908().method_27983()));
        field_1724.method_5838(serverPlayer.method_5628());
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        soundManager.method_4881();
        networkHandler.serverPlayer.field_13995.leave(networkHandler.serverPlayer);
        networkHandler = null;
        field_1724 = null;
    }

    /** The local player takes the server's position, the sounds tick, then the end-of-tick event fires. */
    public void tick() {
        if (field_1724 != null) {
            class_3222 serverPlayer = networkHandler.serverPlayer;
            field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        }
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
