// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and the host name, under their real ids.
package net.minecraft;

public final class class_1802 {
    /**
     * Every item here except the elytra gets blank settings in this stub: no rarity, no damage, a
     * stack size of 64 and no recipe remainder, whatever the real item has.
     */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8054 = register("gunpowder", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8070 = register("ghast_tear", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8135 = register("magma_cream", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8137 = register("nether_star", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8140 = register("conduit", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8280 = register("glass", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8287 = register("experience_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8301 = register("end_crystal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8479 = register("sugar", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8583 = register("oak_log", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    /**
     * Dragon breath has no recipe remainder here, unlike Minecraft, where it leaves a glass bottle
     * behind in crafting.
     */
    public static final class_1792 field_8613 = register("dragon_breath", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    /**
     * Ender pearls stack to 64 in this stub, while Minecraft's stack to 16.
     */
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8773 = register("iron_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8791 = register("wither_skeleton_skull", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8793 = register("redstone_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8882 = register("popped_chorus_fruit", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_17525 = register("sunflower", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27071 = register("copper_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_38746 = register("echo_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_49813 = register("heavy_core", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_49821 = register("breeze_rod", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_55044 = register("resin_brick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8833 = register("elytra", new class_1770(new class_1792.class_1793().method_7895(432)));

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
