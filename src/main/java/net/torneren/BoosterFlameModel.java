/*
 * Draws an animated flame out of the booster's nozzle, built from textured quads written straight
 * into a vertex buffer. render works out the flame's width and length from animationProgress, then
 * draws two crossed upright planes and a smaller pyramid-shaped core. Each surface goes through
 * renderDoubleSidedQuad, which writes the quad once per facing, and then through vertex, which
 * writes one fully lit, opaque white vertex. Nothing is kept between calls, so render only needs
 * the matrix state the caller has already set up.
 */
package net.torneren;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

/**
 * Flame effect for the booster nozzle.
 * Renders two crossed double-sided flame planes with a narrower inner core.
 */
@Environment(EnvType.CLIENT)
public final class BoosterFlameModel {
    /**
     * A single texture is used by both the outer planes and the core, so the core's UV sub-range
     * must stay within this image.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("torneren", "textures/entity/booster_flame.png");

    /**
     * Base height of the flame in the caller's local space; all planes and the core start here.
     */
    private static final float NOZZLE_Y = 0.125f;
    private static final float BASE_WIDTH = 0.3125f;
    private static final float BASE_LENGTH = 0.4375f;
    /**
     * The core's half-width is this fraction of the outer half-width. At rest that is 0.15625 *
     * 0.38 = 0.059375.
     */
    private static final float CORE_WIDTH_FACTOR = 0.38f;
    /**
     * The core's length is this fraction of the outer flame's length. At rest that is 0.4375 *
     * 0.82 = 0.35875, putting its tip at 0.48375.
     */
    private static final float CORE_LENGTH_FACTOR = 0.82f;

    /**
     * animationProgress is only fed into the two wave terms below, so the same value always gives
     * the same shape.
     */
    public void render(class_4587 matrices, class_4597 vertexConsumers, float animationProgress) {
        // The two terms use different rates (2.3 and 1.7), so width and length do not pulse in
        // step. Width changes by at most ±4% and length by at most ±8%.
        float lickA = class_3532.method_15374(animationProgress * 2.3f) * 0.04f;
        float lickB = class_3532.method_15374(animationProgress * 1.7f) * 0.08f;

        // When both terms are 0 the width is 0.3125, the half-width is 0.15625 and tipY = 0.125 +
        // 0.4375 = 0.5625.
        float width = BASE_WIDTH * (1.0f + lickA);
        float halfWidth = width * 0.5f;
        float tipY = NOZZLE_Y + BASE_LENGTH * (1.0f + lickB);

        // All quads, including the core, go into this one buffer, which is tied to TEXTURE.
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23576(TEXTURE));
        // The current matrix entry is passed to every vertex, so positions and normals follow the
        // caller's transform.
        class_4587.class_4665 entry = matrices.method_23760();

        // Two perpendicular planes (X/Z) make a volumetric-feeling billboard silhouette.
        renderDoubleSidedPlane(consumer, entry,
            -halfWidth, NOZZLE_Y, 0.0f,
            halfWidth, NOZZLE_Y, 0.0f,
            halfWidth, tipY, 0.0f,
            -halfWidth, tipY, 0.0f,
            0.0f,
            0.0f,
            1.0f);

        // This plane lies in the Y/Z plane, at a right angle to the first, and its normal points
        // along -X.
        renderDoubleSidedPlane(consumer, entry,
            0.0f, NOZZLE_Y, -halfWidth,
            0.0f, NOZZLE_Y, halfWidth,
            0.0f, tipY, halfWidth,
            0.0f, tipY, -halfWidth,
            -1.0f,
            0.0f,
            0.0f);

        // A slightly shorter, narrower core inside the same flame.
        float coreWidth = halfWidth * CORE_WIDTH_FACTOR;
        // The core is scaled from the flame's current length rather than BASE_LENGTH, so it grows
        // and shrinks with the outer planes.
        float coreTipY = NOZZLE_Y + (tipY - NOZZLE_Y) * CORE_LENGTH_FACTOR;
        renderCore(consumer, entry, coreWidth, coreTipY);
    }

    /**
     * Each plane maps the full texture (U and V both 0 to 1) across its four corners.
     */
    private static void renderDoubleSidedPlane(class_4588 consumer, class_4587.class_4665 entry,
                                               float x0, float y0, float z0,
                                               float x1, float y1, float z1,
                                               float x2, float y2, float z2,
                                               float x3, float y3, float z3,
                                               float nx, float ny, float nz) {
        renderDoubleSidedQuad(consumer, entry,
            x0, y0, z0,
            x1, y1, z1,
            x2, y2, z2,
            x3, y3, z3,
            0.0f, 1.0f,
            0.0f, 1.0f,
            nx, ny, nz);
    }

    /**
     * Four sides share one apex at (0, tipY, 0) and rise from the corners of a square of half-size
     * width. Each side's normal points straight along the axis it faces, not along the slope.
     */
    private static void renderCore(class_4588 consumer, class_4587.class_4665 entry, float width, float tipY) {
        renderCoreSide(consumer, entry,
            -width, NOZZLE_Y, width,
            width, NOZZLE_Y, width,
            0.0f, tipY, 0.0f,
            0.0f, 0.0f, 1.0f);

        renderCoreSide(consumer, entry,
            width, NOZZLE_Y, -width,
            -width, NOZZLE_Y, -width,
            0.0f, tipY, 0.0f,
            0.0f, 0.0f, -1.0f);

        renderCoreSide(consumer, entry,
            width, NOZZLE_Y, width,
            width, NOZZLE_Y, -width,
            0.0f, tipY, 0.0f,
            1.0f, 0.0f, 0.0f);

        renderCoreSide(consumer, entry,
            -width, NOZZLE_Y, -width,
            -width, NOZZLE_Y, width,
            0.0f, tipY, 0.0f,
            -1.0f, 0.0f, 0.0f);
    }

    /**
     * Corners 2 and 3 are both set to the tip, which folds the quad into a triangle. Only the
     * texture region U 0.25–0.6875, V 0–0.875 is sampled.
     */
    private static void renderCoreSide(class_4588 consumer, class_4587.class_4665 entry,
                                       float x0, float y0, float z0,
                                       float x1, float y1, float z1,
                                       float tipX, float tipY, float tipZ,
                                       float nx, float ny, float nz) {
        renderDoubleSidedQuad(consumer, entry,
            x0, y0, z0,
            x1, y1, z1,
            tipX, tipY, tipZ,
            tipX, tipY, tipZ,
            0.25f, 0.6875f,
            0.0f, 0.875f,
            nx, ny, nz);
    }

    /**
     * The quad is written twice, first as 0-1-2-3 with the given normal and then as 0-3-2-1 with
     * the normal flipped. The reversed winding makes the surface visible from both sides even when
     * back faces are culled.
     */
    private static void renderDoubleSidedQuad(class_4588 consumer, class_4587.class_4665 entry,
                                              float x0, float y0, float z0,
                                              float x1, float y1, float z1,
                                              float x2, float y2, float z2,
                                              float x3, float y3, float z3,
                                              float u0, float u1,
                                              float v0, float v1,
                                              float nx, float ny, float nz) {
        vertex(consumer, entry, x0, y0, z0, u0, v0, nx, ny, nz);
        vertex(consumer, entry, x1, y1, z1, u1, v0, nx, ny, nz);
        vertex(consumer, entry, x2, y2, z2, u1, v1, nx, ny, nz);
        vertex(consumer, entry, x3, y3, z3, u0, v1, nx, ny, nz);

        vertex(consumer, entry, x0, y0, z0, u0, v0, -nx, -ny, -nz);
        vertex(consumer, entry, x3, y3, z3, u0, v1, -nx, -ny, -nz);
        vertex(consumer, entry, x2, y2, z2, u1, v1, -nx, -ny, -nz);
        vertex(consumer, entry, x1, y1, z1, u1, v0, -nx, -ny, -nz);
    }

    /**
     * Color is fixed at full white with full alpha, and light is a constant rather than the scene
     * light, so the flame looks the same in dark areas.
     */
    private static void vertex(class_4588 consumer, class_4587.class_4665 entry,
                               float x, float y, float z,
                               float u, float v,
                               float nx, float ny, float nz) {
        consumer.method_56824(entry, x, y, z)
            .method_1336(255, 255, 255, 255)
            .method_22913(u, v)
            .method_22922(class_4608.field_21444)
            .method_60803(15728880)
            .method_60831(entry, nx, ny, nz);
    }
}
