package net.torneren;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client packet reporting whether the entity with this network id is currently boosting.
 * Its fields are encoded in declaration order, id first, then the flag.
 */
public record IsBoostedC2SPayload(int entityId, boolean boosted) implements class_8710 {
    public static final class_2960 ID_RAW = class_2960.method_60655("torneren", "is_boosted");
    public static final class_8710.class_9154<IsBoostedC2SPayload> ID = new class_8710.class_9154<>(ID_RAW);

    public static final class_9139<class_2540, IsBoostedC2SPayload> CODEC = class_9139.method_56435(
                    class_9135.field_48550, IsBoostedC2SPayload::entityId,
                    class_9135.field_48547, IsBoostedC2SPayload::boosted,
                    IsBoostedC2SPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
