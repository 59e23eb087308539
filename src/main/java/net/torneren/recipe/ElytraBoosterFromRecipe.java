/*
 * Special recipe that merges one elytra stack and one booster component, placed in any slots, into
 * the item produced by TorneRen.createBoostedElytra. matches scans every grid slot and accepts
 * only that exact pair. craft rebuilds the output from the same slots. The overrides route the
 * generic input type to these methods by casting.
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

public class ElytraBoosterFromRecipe extends class_1852 {

    public ElytraBoosterFromRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_9694 input, class_1937 world) {
        boolean foundElytra = false;
        boolean foundBooster = false;

        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) {
                continue;
            }

            // A grid of one elytra, one booster component and empty slots matches. A second
            // elytra, a second booster component or any other item returns false at once.
            if (stack.method_31574(class_1802.field_8833)) {
                if (foundElytra) {
                    return false;
                }
                foundElytra = true;
            } else if (TorneRen.isBoosterComponent(stack.method_7909())) {
                if (foundBooster) {
                    return false;
                }
                foundBooster = true;
            } else {
                return false;
            }
        }

        return foundElytra && foundBooster;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        class_1799 elytra = class_1799.field_8037;
        class_1799 boosterItem = class_1799.field_8037;

        // Empty slots are not skipped here. If several slots qualified, the last would win, though
        // matches already limits each kind to one.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_31574(class_1802.field_8833)) {
                elytra = stack;
            } else if (TorneRen.isBoosterComponent(stack.method_7909())) {
                boosterItem = stack;
            }
        }

        if (elytra.method_7960() || boosterItem.method_7960()) {
            return class_1799.field_8037;
        }

        class_1799 boostedElytra = TorneRen.createBoostedElytra(boosterItem.method_7909());
        // createBoostedElytra can yield an empty stack, which is passed on as no result.
        if (boostedElytra.method_7960()) {
            return class_1799.field_8037;
        }

        // method_56701 builds a single stack of the boosted item from the original elytra stack.
        // The value set next is capped at one below method_7936: 500 against a limit of 432
        // becomes 431, 100 stays 100, and a limit of 0 gives 0.
        class_1799 result = elytra.method_56701(boostedElytra.method_7909(), 1);
        result.method_7974(Math.min(result.method_7919(), Math.max(0, result.method_7936() - 1)));
        return result;
    }

    /**
     * Needs room for two stacks, so a 1x2 grid passes and a 1x1 grid does not.
     */
    public boolean method_8113(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public class_1865<? extends class_1852> method_8119() {
        return TorneRen.BOOSTER_ELYTRA_FROM_ELYTRA;
    }

    /**
     * The cast throws ClassCastException if the input is not a class_9694.
     */
    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return craft((class_9694) input, lookup);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return matches((class_9694) input, world);
    }
}
