/*
 * Registers the server handler for SpacePressedC2SPayload, which records the client's key state in
 * Player.UUID_MAP so the next Player.boost call sees it.
 */
package net.torneren;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class ServerNet {
    private ServerNet() {}

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(SpacePressedC2SPayload.ID, (payload, ctx) -> {
            class_3222 player = ctx.player();
            Player state = Player.UUID_MAP.computeIfAbsent(player.method_5667(), uuid -> new Player());
            state.keyPressed = payload.pressed();
        });
    }
}
