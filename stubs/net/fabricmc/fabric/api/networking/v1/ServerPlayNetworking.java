// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and sending to a player's connection through the payload's codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id.comp_2242(), handler) == null;
    }

    public static Set<class_2960> receiverIds() {
        return Set.copyOf(RECEIVERS.keySet());
    }

    /**
     * The payload reaches the client side at once, within this call, after a codec round trip,
     * where Fabric API queues it on the player's connection.
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload);
        player.field_13987.received.add(received);
        ClientPlayNetworking.deliver(player, received);
    }

    /** Runs the server's receiver for a payload that this player's client sent. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) {
            handler.receive(payload, () -> player);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
