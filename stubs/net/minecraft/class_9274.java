// Stand-in for Minecraft's AttributeModifierSlot (class_9274), with the name data files give it.
package net.minecraft;

public enum class_9274 {
    field_49223("head");

    final String id;

    class_9274(String id) {
        this.id = id;
    }
}
