/*
 * Generates the mod's crafting recipes. The outer provider receives the registry lookup and
 * exporter, and method_62766 returns an anonymous generator whose method_10419 emits the recipes
 * in order. These are the booster parts, the base booster, and a tier chain in which each booster
 * is crafted around the one before. Then come two special conversion recipes per BOOSTER_MAP
 * entry, and finally the jar, oil, orb, essence, fuel and other ingredient items. Every recipe is
 * saved under an explicit id, so ids must stay unique across the method.
 */
package net.torneren.datagen;

import java.util.concurrent.CompletableFuture;

import net.torneren.TorneRen;
import net.torneren.recipe.ElytraBoosterFromRecipe;
import net.torneren.recipe.ElytraFromBoosterRecipe;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2446;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2456;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7784;
import net.minecraft.class_7800;
import net.minecraft.class_7871;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8790;

@Environment(EnvType.CLIENT)
public class RecipeProvider extends class_2446.class_10114 {
    /**
     * Protected, yet ModDataGen's RecipeProvider::new can still reach it because both classes
     * share a package.
     */
    protected RecipeProvider(class_7784 output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Called by the base provider once the registry lookup is available; the recipes themselves
     * are emitted when the returned generator's method_10419 runs.
     */
    @Override
    protected class_2446 method_62766(class_7225.class_7874 wrapperLookup, class_8790 recipeExporter) {

        return new class_2446(wrapperLookup, recipeExporter) {

            // Field initializers of the anonymous class run after the superclass constructor, so
            // field_48981 is already set here. Every builder below needs this item lookup to
            // resolve its ingredients.
            class_7871<class_1792> items = field_48981.method_46762(class_7924.field_41197);

            @Override
            public void method_10419() {
                // Three ingredients in an inverted V give one tip. The recipe unlocks once the
                // player holds that ingredient, and the shared group string puts it beside the
                // other booster recipes in the recipe book.
                class_2447.method_10437(items, class_7800.field_40642, TorneRen.BOOSTER_TIP)
                        .method_10435("booster_from_parts")
                        .method_10439(" A ")
                        .method_10439("A A")
                        .method_10434('A', class_1802.field_8675)
                        .method_10429("has_iron", this.method_10426(class_1802.field_8675))
                        .method_36443(this.field_53721, "tip_from_iron_nugget");

                // Eight ingredients ringing an empty centre give one tank.
                class_2447.method_10437(items, class_7800.field_40642, TorneRen.BOOSTER_TANK)
                        .method_10435("booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("A A")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8620)
                        .method_10429("has_iron", this.method_10426(class_1802.field_8620))
                        .method_36443(this.field_53721, "tank_from_iron_ingot");

                // Same shape as the tip but with a different ingredient, so the two recipes never
                // match the same grid.
                class_2447.method_10437(items, class_7800.field_40642, TorneRen.BOOSTER_NOZZLE)
                        .method_10435("booster_from_parts")
                        .method_10439(" A ")
                        .method_10439("A A")
                        .method_10434('A', class_1802.field_8620)
                        .method_10429("has_iron", this.method_10426(class_1802.field_8620))
                        .method_36443(this.field_53721, "nozzle_from_iron_ingot");

                // A single row, with two A around one B; the unlock criterion watches only the B
                // item.
                class_2447.method_10437(items, class_7800.field_40642, TorneRen.BELT)
                        .method_10435("belt_from_parts")
                        .method_10439("ABA")
                        .method_10434('A', class_1802.field_8745)
                        .method_10434('B', class_1802.field_8397)
                        .method_10429("has_gold", this.method_10426(class_1802.field_8397))
                        .method_36443(this.field_53721, "belt_from_leather");

                // The base booster has the tip above the tank and the nozzle below it, with the
                // belt on the right and the E item on the left. The recipe unlocks once a belt is
                // held.
                class_2447.method_10436(items, class_7800.field_40642, TorneRen.BOOSTER, 1)
                        .method_10435("booster_from_parts")
                        .method_10439(" A ")
                        .method_10439("EBD")
                        .method_10439(" C ")
                        .method_10434('A', TorneRen.BOOSTER_TIP)
                        .method_10434('B', TorneRen.BOOSTER_TANK)
                        .method_10434('C', TorneRen.BOOSTER_NOZZLE)
                        .method_10434('D', TorneRen.BELT)
                        .method_10434('E', class_1802.field_55044)
                        .method_10429("has_belt", this.method_10426(TorneRen.BELT))
                        .method_36443(this.field_53721, "booster_from_parts_right");
                // Same as the recipe above with belt and E swapped, saved under its own id so both
                // layouts exist.
                class_2447.method_10436(items, class_7800.field_40642, TorneRen.BOOSTER, 1)
                        .method_10435("booster_from_parts")
                        .method_10439(" A ")
                        .method_10439("DBE")
                        .method_10439(" C ")
                        .method_10434('A', TorneRen.BOOSTER_TIP)
                        .method_10434('B', TorneRen.BOOSTER_TANK)
                        .method_10434('C', TorneRen.BOOSTER_NOZZLE)
                        .method_10434('D', TorneRen.BELT)
                        .method_10434('E', class_1802.field_55044)
                        .method_10429("has_belt", this.method_10426(TorneRen.BELT))
                        .method_36443(this.field_53721, "booster_from_parts_left");


                // Tier items are fetched from the item registry by id instead of from TorneRen
                // fields, so each id here must match a registered item for the recipes to name the
                // right output.
                class_1792 OAK_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "oak_booster"));

                // Tier step: eight of one material around the previous booster give the next tier,
                // here the base booster to oak, and the recipe unlocks once the previous tier is
                // held. Copper, iron, redstone and ender below repeat this pattern, each with the
                // prior tier in the centre.
                class_2447.method_10436(items, class_7800.field_40642, OAK_BOOSTER, 1)
                        .method_10435("oak_booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8583)
                        .method_10434('B', TorneRen.BOOSTER)
                        .method_10429("has_booster", this.method_10426(TorneRen.BOOSTER))
                        .method_36443(this.field_53721, "oak_booster_from_parts");

                class_1792 COPPER_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "copper_booster"));

                // The oak booster made just above is the centre item of this step.
                class_2447.method_10436(items, class_7800.field_40642, COPPER_BOOSTER, 1)
                        .method_10435("copper_booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_27071)
                        .method_10434('B', OAK_BOOSTER)
                        .method_10429("has_booster", this.method_10426(OAK_BOOSTER))
                        .method_36443(this.field_53721, "copper_booster_from_parts");

                class_1792 IRON_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "iron_booster"));

                class_2447.method_10436(items, class_7800.field_40642, IRON_BOOSTER, 1)
                        .method_10435("iron_booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8773)
                        .method_10434('B', COPPER_BOOSTER)
                        .method_10429("has_booster", this.method_10426(COPPER_BOOSTER))
                        .method_36443(this.field_53721, "iron_booster_from_parts");

                class_1792 REDSTONE_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "redstone_booster"));

                class_2447.method_10436(items, class_7800.field_40642, REDSTONE_BOOSTER, 1)
                        .method_10435("redstone_booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8793)
                        .method_10434('B', IRON_BOOSTER)
                        .method_10429("has_booster", this.method_10426(IRON_BOOSTER))
                        .method_36443(this.field_53721, "redstone_booster_from_parts");

                class_1792 ENDER_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "ender_booster"));

                // Last ring-shaped step; the ender booster it makes feeds the netherite recipe
                // below.
                class_2447.method_10436(items, class_7800.field_40642, ENDER_BOOSTER, 1)
                        .method_10435("ender_booster_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8449)
                        .method_10434('B', REDSTONE_BOOSTER)
                        .method_10429("has_booster", this.method_10426(REDSTONE_BOOSTER))
                        .method_36443(this.field_53721, "ender_booster_from_parts");

                class_1792 NETHERITE_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "netherite_booster"));

                // The final two tiers use the full 3x3 grid of nine ingredients: two B on top
                // around one A, two C beside the previous booster D, and two F beside one E. A
                // here is SWEET_TEAR, made by the sweet_tear recipe further down.
                class_2447.method_10436(items, class_7800.field_40642, NETHERITE_BOOSTER, 1)
                        .method_10435("netherite_booster_from_parts")
                        .method_10439("BAB")
                        .method_10439("CDC")
                        .method_10439("FEF")
                        .method_10434('A', TorneRen.SWEET_TEAR)
                        .method_10434('B', class_1802.field_8791)
                        .method_10434('C', class_1802.field_49821)
                        .method_10434('D', ENDER_BOOSTER)
                        .method_10434('E', class_1802.field_8301)
                        .method_10434('F', class_1802.field_27063)
                        .method_10429("has_booster", this.method_10426(ENDER_BOOSTER))
                        .method_36443(this.field_53721, "netherite_booster_from_parts");

                class_1792 ULTRA_BOOSTER = class_7923.field_41178.method_63535(class_2960.method_60655("torneren", "ultra_booster"));

                // Same layout as netherite, with the netherite booster as D; the chain ends here
                // with ultra.
                class_2447.method_10436(items, class_7800.field_40642, ULTRA_BOOSTER, 1)
                        .method_10435("ultra_booster_from_parts")
                        .method_10439("BAB")
                        .method_10439("CDC")
                        .method_10439("FEF")
                        .method_10434('A', class_1802.field_49813)
                        .method_10434('B', class_1802.field_8137)
                        .method_10434('C', class_1802.field_22020)
                        .method_10434('D', NETHERITE_BOOSTER)
                        .method_10434('E', class_1802.field_8613)
                        .method_10434('F', class_1802.field_38746)
                        .method_10429("has_booster", this.method_10426(NETHERITE_BOOSTER))
                        .method_36443(this.field_53721, "ultra_booster_from_parts");


                // Adds two special recipes per BOOSTER_MAP entry, one in each direction between
                // the key item and its mapped value. The value's name is the path of its registry
                // key, and orElseThrow stops data generation if the value is not registered. The
                // key's path comes from parsing its toString() text as an identifier. With value
                // torneren:oak_booster and key path x, the ids are from_oak_booster_to_x and
                // from_x_to_oak_booster.
                for(class_1792 elytraBooster : TorneRen.BOOSTER_MAP.keySet()){
                    class_1792 boosterItem = TorneRen.BOOSTER_MAP.get(elytraBooster);
                    String name = class_7923.field_41178
                            .method_29113(boosterItem).orElseThrow()
                            .method_29177()
                            .method_12832();
                    // Special recipes carry only a factory and an id; matching and the crafted
                    // result are decided by ElytraFromBoosterRecipe and ElytraBoosterFromRecipe
                    // when the game uses them.
                    class_2456.method_10476(ElytraFromBoosterRecipe::new).method_53820(field_53721, "from_" + name + "_to_" + class_2960.method_60654(elytraBooster.toString()).method_12832());
                    class_2456.method_10476(ElytraBoosterFromRecipe::new).method_53820(field_53721, "from_" + class_2960.method_60654(elytraBooster.toString()).method_12832() + "_to_" + name);
                }

                // Six ingredients in a U shape (1+2+3) give four jars.
                class_2447.method_10436(items, class_7800.field_40642, TorneRen.GLASS_JAR, 4)
                        .method_10435("glass_jar_from_parts")
                        .method_10439(" A ")
                        .method_10439("A A")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8280)
                        .method_10429("has_glass", this.method_10426(class_1802.field_8280))
                        .method_36443(this.field_53721, "glass_jar_from_parts");
                // Eight of one item around a jar give one oil. Unlocking watches the jar's own
                // ingredient rather than the jar, so the recipe unlocks before any jar is crafted.
                class_2447.method_10436(items, class_7800.field_40642, TorneRen.SUNFLOWER_OIL, 1)
                        .method_10435("sunflower_oil_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_17525)
                        .method_10434('B', TorneRen.GLASS_JAR)
                        .method_10429("has_glass", this.method_10426(class_1802.field_8280))
                        .method_36443(this.field_53721, "sunflower_oil_from_parts");

                // Eight of one item around a sunflower oil give one sun orb, the last step of the
                // jar, oil and orb chain.
                class_2447.method_10436(items, class_7800.field_40642, TorneRen.SUN_ORB, 1)
                        .method_10435("sun_orb_from_parts")
                        .method_10439("AAA")
                        .method_10439("ABA")
                        .method_10439("AAA")
                        .method_10434('A', class_1802.field_8367)
                        .method_10434('B', TorneRen.SUNFLOWER_OIL)
                        .method_10429("has_sunflower_oil", this.method_10426(TorneRen.SUNFLOWER_OIL))
                        .method_36443(this.field_53721, "sun_orb_from_parts");

                // Shapeless: the three ingredients, a jar among them, may sit anywhere in the
                // grid, and one essence results.
                class_2450.method_10448(items, class_7800.field_40642, TorneRen.STARLIGHT_ESSENCE, 1)
                        .method_10454(class_1802.field_8137)
                        .method_10454(class_1802.field_8140)
                        .method_10454(TorneRen.GLASS_JAR)
                        .method_10442("has_nether_star_part", this.method_10426(class_1802.field_8137))
                        .method_36443(this.field_53721, "starlight_essence_from_parts");

                // Consumes one MAGIC_FUEL from the magic_fuel recipe below, plus a jar and one
                // other item.
                class_2450.method_10448(items, class_7800.field_40642, TorneRen.MAGIC_ESSENCE, 1)
                        .method_10454(TorneRen.MAGIC_FUEL)
                        .method_10454(class_1802.field_8287)
                        .method_10454(TorneRen.GLASS_JAR)
                        .method_10442("has_magic_fuel_part", this.method_10426(TorneRen.MAGIC_FUEL))
                        .method_36443(this.field_53721, "magic_essence_from_parts");


                // Four distinct ingredients, one of each, give four fuel, so one craft covers four
                // magic essence crafts.
                class_2450.method_10448(items, class_7800.field_40642, TorneRen.MAGIC_FUEL, 4)
                        .method_10454(class_1802.field_8725)
                        .method_10454(class_1802.field_8601)
                        .method_10454(class_1802.field_8054)
                        .method_10454(class_1802.field_8135)
                        .method_10442("has_fuel_part", this.method_10426(TorneRen.MAGIC_FUEL))
                        .method_36443(this.field_53721, "magic_fuel");

                // Two ingredients give one tear, which is the A item of the netherite booster
                // recipe.
                class_2450.method_10448(items, class_7800.field_40642, TorneRen.SWEET_TEAR, 1)
                        .method_10454(class_1802.field_8070)
                        .method_10454(class_1802.field_8479)
                        .method_10442("has_fuel_part", this.method_10426(TorneRen.SWEET_TEAR))
                        .method_36443(this.field_53721, "sweet_tear");


                // Two ingredients give one ender chorus.
                class_2450.method_10448(items, class_7800.field_40642, TorneRen.ENDER_CHORUS, 1)
                        .method_10454(class_1802.field_8634)
                        .method_10454(class_1802.field_8882)
                        .method_10442("has_fuel_part", this.method_10426(TorneRen.ENDER_CHORUS))
                        .method_36443(this.field_53721, "ender_chorus");

            }
        };
    }

    @Override
    public String method_10321() {
        // Name this provider reports to the data generator.
        return "ElytraBooster Recipes";
    }
}
