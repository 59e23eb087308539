// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armor slots and the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int ARMOR_START = 36;

    private final class_1799[] stacks = new class_1799[41];
    private int changeCount;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public void method_5431() {
        changeCount++;
    }

    public int method_7364() {
        return changeCount;
    }

    /** Merges into matching main stacks, then fills empty main slots; true when any of the stack went in. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        class_1792 item = stack.method_7909();
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int slot = 0; slot < ARMOR_START && !stack.method_7960(); slot++) {
                class_1799 present = stacks[slot];
                // Items match by item alone here, so enchanted or damaged stacks merge with plain
                // ones and the selected and offhand slots get no first turn; Minecraft compares
                // components and tries those slots first.
                boolean fits = pass == 0 ? present.method_31574(item) && !present.method_7960() : present.method_7960();
                if (fits) {
                    int moved = Math.min(stack.method_7947(), item.method_7882() - (pass == 0 ? present.method_7947() : 0));
                    if (pass == 1) {
                        stacks[slot] = stack.method_56701(item, 0);
                    }
                    stacks[slot].method_7939(stacks[slot].method_7947() + moved);
                    stack.method_7934(moved);
                }
            }
        }
        return stack.method_7947() < before;
    }
}
