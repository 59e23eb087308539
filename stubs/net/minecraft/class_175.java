// Stand-in for Minecraft's AdvancementCriterion (class_175): the item a recipe unlock waits for.
package net.minecraft;

public record class_175(class_1792 item) {
}
