/*
 * Registers the IsBoostedC2SPayload id and codec in Fabric's server-to-client play payload
 * registry, which must happen before that payload is sent or received.
 */
package net.torneren;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

@Environment(EnvType.CLIENT)
public class NetTypes {
    public static void init(){
        PayloadTypeRegistry.playS2C().register(IsBoostedC2SPayload.ID, IsBoostedC2SPayload.CODEC);
    }
}
