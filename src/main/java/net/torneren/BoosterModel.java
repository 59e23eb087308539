/*
 * Defines the booster's block model and draws it. The static builder lays out the cuboids.
 * getTexturedModelData registers them as a child named "booster" on a 32×32 texture, and the
 * constructor looks that child up again from the baked root. render then draws the child with the
 * texture held by the given ElytraBooster.
 */
package net.torneren;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class BoosterModel
{
    /**
     * Key under which the model data is registered and later loaded by the feature renderer.
     */
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655("torneren", "elytra_booster"), "main");

    /**
     * The main body is 4×8×4 and runs from y -8 to 0. Small 2×1×2 caps sit above it at y -9 and
     * below it at y 0, then a 4×1×4 plate at y 1, plus two 1×7×1 side nozzles at x -3 and x 2.
     * Each method_32101 sets the texture offset for the cuboid that follows it.
     */
    public static final class_5606 modelPartBuilder = class_5606.method_32108().method_32101(0, 0).method_32098(-2, -8, -2, 4, 8, 4, new class_5605(0.0F))
    .method_32101(16, 16).method_32098(-1, -9, -1, 2, 1, 2, new class_5605(0.0F))
    .method_32101(0, 17).method_32098(-1, 0, -1, 2, 1, 2, new class_5605(0.0F))

    .method_32101(0, 12).method_32098(-2, 1, -2, 4, 1, 4, new class_5605(0.0F))

    .method_32101(16, 0).method_32098(-3, -7, 0, 1, 7, 1, new class_5605(0.0F))   //nozzle 1  left
    .method_32101(16, 8).method_32098(2, -7, 0, 1, 7, 1, new class_5605(0.0F));    //nozzle 2  right

    private final class_630 booster;
    public BoosterModel(class_630 root)
    {
        // The name must match the one used in getTexturedModelData, or the lookup cannot find the
        // part.
        this.booster = root.method_32086("booster");
    }

    public static class_5607 getTexturedModelData()
    {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        modelPartData.method_32117("booster", modelPartBuilder, class_5603.field_27701);

        // The texture size of 32×32 must match the offsets in modelPartBuilder, which reach up to
        // (16, 16).
        return class_5607.method_32110(modelData, 32, 32);
    }

    public void render(ElytraBooster elytraBooster, class_4587 matrices, class_4597 vertexConsumers, int light)
    {
        // The texture comes from the item instance, so each ElytraBooster can show its own skin
        // through this one model.
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(elytraBooster.texture));

        this.booster.method_22698(matrices, vertexConsumer, light, class_4608.field_21444);
    }
}
