// Stand-in for Minecraft's CraftingRecipeCategory (class_7710).
package net.minecraft;

public enum class_7710 {
    /**
     * Only misc here; the game also has building, redstone and equipment.
     */
    field_40251("misc");

    public final String name;

    class_7710(String name) {
        this.name = name;
    }

    public static class_7710 byName(String name) {
        for (class_7710 category : values()) {
            if (category.name.equals(name)) {
                return category;
            }
        }
        throw new IllegalArgumentException("Unknown crafting category: " + name);
    }
}
