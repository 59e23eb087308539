// Stand-in for Minecraft's SpecialCraftingRecipe (class_1852): a crafting recipe with code-defined matching; leaves each slot's recipe remainder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1852 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    public class_7710 method_45441() {
        return category;
    }

    public abstract boolean method_8115(class_9695 input, class_1937 world);

    public abstract class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup);

    public abstract class_1865<?> method_8119();

    public List<class_1799> method_17704(class_9694 input) {
        List<class_1799> remainders = new ArrayList<>();
        for (int i = 0; i < input.method_59983(); i++) {
            class_1792 remainder = input.method_59984(i).method_7909().method_7858();
            remainders.add(remainder == null ? class_1799.field_8037 : new class_1799(remainder));
        }
        return remainders;
    }
}
