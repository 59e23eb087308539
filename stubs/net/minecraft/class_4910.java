// Stand-in for Minecraft's BlockStateModelGenerator (class_4910): the mod adds no block models.
package net.minecraft;

public class class_4910 {
}
