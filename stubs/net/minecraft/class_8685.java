// Stand-in for Minecraft's SkinTextures (class_8685): the cape and elytra textures of a skin (null when it has none).
package net.minecraft;

public record class_8685(class_2960 comp_1627, class_2960 comp_1628) {
}
