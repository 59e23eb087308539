/*
 * Defines the one-boolean packet a client sends to report whether its boost key is held,
 * registered under torneren:space_pressed.
 */
package net.torneren;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SpacePressedC2SPayload(boolean pressed) implements class_8710 {
    public static final class_2960 ID_RAW = class_2960.method_60655("torneren", "space_pressed");
    public static final class_8710.class_9154<SpacePressedC2SPayload> ID =
            new class_8710.class_9154<>(ID_RAW);

    /**
     * Encodes only the pressed field, using class_9135.field_48547, and rebuilds the record
     * through its canonical constructor.
     */
    public static final class_9139<class_2540, SpacePressedC2SPayload> CODEC =
            class_9139.method_56434(class_9135.field_48547, SpacePressedC2SPayload::pressed, SpacePressedC2SPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
