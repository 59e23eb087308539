// Stand-in for Minecraft's EnchantmentHelper (class_1890): reads a stack's enchantments.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static boolean method_58117(class_1799 stack) {
        return !stack.enchantments.isEmpty();
    }

    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }
}
