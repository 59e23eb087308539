// Stand-in for Minecraft's PlayerModelPart (class_1664).
package net.minecraft;

public enum class_1664 {
    /**
     * Holds one constant, where the game's enum has several.
     */
    field_7559
}
