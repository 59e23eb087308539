/*
 * Loads the shipped special recipes that turn an elytra plus a booster into a booster elytra and
 * back, and checks which 2x2 grids match, what they craft and what stays in the grid. Damage
 * carries across the conversion but is held below the new item's maximum.
 */
package net.torneren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

class CraftingTest {

    /** Reads a recipe file that the jar ships through the serializer registered for its type. */
    private static class_1852 recipe(String file) {
        // The game is set up before the serializer registry is read.
        TestGame.client();
        JsonObject json = JsonParser.parseReader(new InputStreamReader(
                CraftingTest.class.getResourceAsStream("/data/minecraft/recipe/" + file + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The file's own type field picks the serializer, so each recipe is read the way the game
        // would read it.
        return (class_1852) class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString())).read(json);
    }

    private static class_1799 stack(String id, int damage) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
        // Damage is set on the stack before any grid holds it.
        stack.method_7974(damage);
        return stack;
    }

    /** A 2x2 grid holding the stacks first, then empty slots. */
    private static class_9694 grid(class_1799... stacks) {
        List<class_1799> slots = new ArrayList<>(List.of(stacks));
        // Pads to exactly four slots; longer lists are passed on as they are.
        while (slots.size() < 4) {
            slots.add(class_1799.field_8037);
        }
        return class_9694.method_59986(2, 2, slots);
    }

    @Test
    void elytraAndBoosterCraftTheBoosterElytraAndBack() {
        class_1852 boost = recipe("from_elytra_oak_booster_to_oak_booster");
        class_1852 unboost = recipe("from_oak_booster_to_elytra_oak_booster");

        // Although the file is named for oak, the iron booster matches too, and the elytra's
        // damage of 100 carries into the result.
        class_9694 input = grid(class_1799.field_8037, stack("torneren:iron_booster", 0), stack("minecraft:elytra", 100));
        assertTrue(boost.method_8115(input, null));
        class_1799 boosted = boost.method_8116(input, null);
        assertEquals("1 torneren:elytra_iron_booster", boosted.toString());
        assertEquals(100, boosted.method_7919());
        // Boosting leaves nothing behind; unboosting leaves the iron_booster in slot 1, where the
        // booster elytra lay.
        assertTrue(boost.method_17704(input).stream().allMatch(class_1799::method_7960));

        input = grid(class_1799.field_8037, boosted);
        assertTrue(unboost.method_8115(input, null));
        class_1799 elytra = unboost.method_8116(input, null);
        assertEquals("1 minecraft:elytra", elytra.toString());
        assertEquals(100, elytra.method_7919());
        assertEquals("[0 minecraft:air, 1 torneren:iron_booster, 0 minecraft:air, 0 minecraft:air]",
                unboost.method_17704(input).toString());
    }

    @Test
    void onlyOneElytraWithOneBoosterOrOneBoosterElytraMatches() {
        class_1852 boost = recipe("from_elytra_oak_booster_to_oak_booster");
        class_1852 unboost = recipe("from_oak_booster_to_elytra_oak_booster");
        class_1799 elytra = stack("minecraft:elytra", 0);
        class_1799 oak = stack("torneren:oak_booster", 0);
        class_1799 boosted = stack("torneren:elytra_oak_booster", 0);

        // Rejected: an empty grid, either part alone, two elytras, an extra booster or item, the
        // plain torneren:booster, and a booster elytra with a booster.
        for (class_9694 input : List.of(grid(), grid(elytra), grid(oak), grid(elytra, elytra, oak),
                grid(elytra, oak, stack("torneren:ultra_booster", 0)), grid(elytra, oak, stack("minecraft:gunpowder", 0)),
                grid(elytra, stack("torneren:booster", 0)), grid(boosted, oak))) {
            assertFalse(boost.method_8115(input, null));
        }
        // Unboosting needs exactly one booster elytra and nothing else in the grid.
        for (class_9694 input : List.of(grid(), grid(elytra), grid(oak), grid(boosted, boosted),
                grid(boosted, stack("minecraft:gunpowder", 0)))) {
            assertFalse(unboost.method_8115(input, null));
        }
    }

    @Test
    void damageIsHeldBelowTheNewMaximum() {
        // Damage 550 becomes 431 on the plain elytra, and elytra damage 432 becomes 431 on the oak
        // booster elytra.
        assertEquals(431, recipe("from_oak_booster_to_elytra_oak_booster").method_8116(grid(stack("torneren:elytra_ultra_booster", 550)), null).method_7919());
        class_1799 boosted = recipe("from_elytra_oak_booster_to_oak_booster")
                .method_8116(grid(stack("minecraft:elytra", 432), stack("torneren:oak_booster", 0)), null);
        assertEquals("1 torneren:elytra_oak_booster", boosted.toString());
        assertEquals(431, boosted.method_7919());
    }
}
