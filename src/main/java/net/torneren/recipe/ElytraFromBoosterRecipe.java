/*
 * Reverse recipe: a grid holding exactly one boosted elytra and nothing else crafts back into a
 * single field_8833 stack. It applies the same cap on the method_7919 value that
 * ElytraBoosterFromRecipe uses.
 */
package net.torneren.recipe;

import net.torneren.TorneRen;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

public class ElytraFromBoosterRecipe extends class_1852 {

    public ElytraFromBoosterRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_9694 input, class_1937 world) {
        int boosterCount = 0;

        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) {
                continue;
            }

            // Any non-empty slot that is not a boosted elytra rejects the grid, so extra items
            // never combine with it.
            if (!TorneRen.isBoostedElytra(stack.method_7909())) {
                return false;
            }

            boosterCount++;
        }

        // Two boosted elytras count to 2 and fail, as does an empty grid at 0.
        return boosterCount == 1;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            // Only the first boosted elytra found is converted; if none is found, the loop falls
            // through to the empty result.
            if (TorneRen.isBoostedElytra(stack.method_7909())) {
                class_1799 result = stack.method_56701(class_1802.field_8833, 1);
                // Same cap as ElytraBoosterFromRecipe: a limit of 432 keeps the value at 431 or
                // below.
                result.method_7974(Math.min(result.method_7919(), Math.max(0, result.method_7936() - 1)));
                return result;
            }
        }

        return class_1799.field_8037;
    }

    /**
     * Any grid with at least one slot is large enough.
     */
    public boolean method_8113(int width, int height) {
        return width * height >= 1;
    }

    @Override
    public class_1865<? extends class_1852> method_8119() {
        return TorneRen.ELYTRA_FROM_BOOSTER;
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return craft((class_9694) input, lookup);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return matches((class_9694) input, world);
    }
}
