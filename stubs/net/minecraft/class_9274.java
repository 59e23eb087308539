// Stand-in for Minecraft's AttributeModifierSlot (class_9274).
package net.minecraft;

public enum class_9274 {
    field_49223
}
