/*
 * Client-only mixin that runs at the start of method_4177 in class_972. It cancels the call when
 * the player's equipped booster stack holds an ElytraBooster item, so the rest of that method
 * never runs for such players.
 */
package net.torneren.mixin.client;

import net.torneren.ElytraBooster;
import net.torneren.ElytraSlotCompatibility;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_972;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hide the player's cape when an Elytra booster is equipped.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_972.class)
public abstract class CapeFeatureRendererMixin {
    @Inject(method = "method_4177", at = @At("HEAD"), cancellable = true)
    private void torneren$hideCapeBehindBooster(
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_742 player,
            float limbAngle,
            float limbDistance,
            float tickDelta,
            float animationProgress,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        // The result is used without a null check, so getEquippedBooster must return a stack
        // rather than null.
        class_1799 boosterStack = ElytraSlotCompatibility.getEquippedBooster(player);
        if (boosterStack.method_7909() instanceof ElytraBooster) {
            // Cancelling at HEAD skips the whole original body; any other item leaves the call
            // unchanged.
            ci.cancel();
        }
    }
}
