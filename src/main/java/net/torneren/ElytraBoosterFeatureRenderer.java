/*
 * Adds a booster-equipped elytra to a living entity's model as an extra render layer. For each
 * frame, it finds the equipped booster stack through ElytraSlotCompatibility and draws the wings
 * with a texture picked per entity. It then attaches the booster model to a part of the parent
 * model and, only while TorneRenClient reports boosting, draws the flame on top. Each of the two
 * drawing steps has its own push and pop, so the matrix stack is left as it was found.
 */
package net.torneren;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1664;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_563;
import net.minecraft.class_572;
import net.minecraft.class_742;
import net.minecraft.class_8685;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class ElytraBoosterFeatureRenderer<T extends class_1309, M extends class_572<T>> extends class_3887<T, M>
{
    private static final class_2960 DEFAULT_ELYTRA_TEXTURE = class_2960.method_60656("textures/entity/elytra.png");
    /**
     * Moves the wings along Z before they are drawn. This offset is popped before the booster is
     * positioned.
     */
    private static final float WING_Z_OFFSET = 0.125f;
    /**
     * These offsets are applied after the parent model part's transform, so they are measured in
     * that part's local space.
     */
    private static final float BOOSTER_Y_OFFSET = 0.625f;
    private static final float BOOSTER_Z_OFFSET = 0.25f;

    private final BoosterModel booster;
    private final BoosterFlameModel flame;
    private final class_563<T> elytraModel;

    public ElytraBoosterFeatureRenderer(class_3883<T, M> context, class_5599 loader)
    {
        super(context);
        this.booster = new BoosterModel(loader.method_32072(BoosterModel.LAYER));
        this.flame = new BoosterFlameModel();
        // Both models are baked once from the loader when the renderer is built and reused every
        // frame.
        this.elytraModel = new class_563<>(loader.method_32072(class_5602.field_27559));
    }

    @Override
    public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch)
    {
        class_1799 elytraStack = ElytraSlotCompatibility.getEquippedBooster(entity);
        // Any other item in the slot, or an empty stack, draws nothing.
        if (elytraStack.method_7909() instanceof ElytraBooster elytraBooster)
        {
            class_2960 wingTexture = resolveWingTexture(entity);

            matrixStack.method_22903();
            matrixStack.method_46416(0.0F, 0.0F, WING_Z_OFFSET);
            // The wing model is set up from the context model and then from the entity's pose
            // before it is drawn.
            this.method_17165().method_17081(this.elytraModel);
            this.elytraModel.method_17079(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
            class_4588 vertexConsumer = class_918.method_27952(vertexConsumerProvider, class_1921.method_25448(wingTexture), elytraStack.method_7958());
            this.elytraModel.method_60879(matrixStack, vertexConsumer, light, class_4608.field_21444);
            matrixStack.method_22909();

            matrixStack.method_22903();
            // Taking on this parent part's transform makes the booster follow that part as it
            // moves.
            this.method_17165().field_3391.method_22703(matrixStack);
            matrixStack.method_46416(0.0F, BOOSTER_Y_OFFSET, BOOSTER_Z_OFFSET);
            this.booster.render(elytraBooster, matrixStack, vertexConsumerProvider, light);
            // The flame is drawn inside the same push as the booster, so it shares the booster's
            // position and offsets.
            if (TorneRenClient.isBoosting(entity.method_5628()))
            {
                this.flame.render(matrixStack, vertexConsumerProvider, animationProgress);
            }
            matrixStack.method_22909();
        }
    }

    /**
     * For a client player, a cape texture wins only if it exists and the player check on
     * field_7559 passes. Otherwise the elytra texture is used if present. Every other entity, and
     * any player with neither texture, gets the default elytra texture.
     */
    private static class_2960 resolveWingTexture(class_1309 entity)
    {
        if (entity instanceof class_742 clientPlayer)
        {
            class_8685 skinTextures = clientPlayer.method_52814();
            class_2960 capeTexture = skinTextures.comp_1627();
            if (capeTexture != null && clientPlayer.method_7348(class_1664.field_7559))
            {
                return capeTexture;
            }

            class_2960 elytraTexture = skinTextures.comp_1628();
            if (elytraTexture != null)
            {
                return elytraTexture;
            }
        }

        return DEFAULT_ELYTRA_TEXTURE;
    }

}
