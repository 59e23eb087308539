// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

public final class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 = class_9139.of(class_2540::writeBoolean, class_2540::readBoolean);
    public static final class_9139<class_2540, Integer> field_48550 = class_9139.of(class_2540::method_10804, class_2540::method_10816);

    private class_9135() {
    }
}
