// Stand-in for Minecraft's RenderLayer (class_1921): a kind of layer and its texture.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_cutout", texture);
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_25448(class_2960 texture) {
        return new class_1921("armor_cutout_no_cull", texture);
    }

    public static class_1921 method_27949() {
        return new class_1921("armor_entity_glint", class_2960.method_60656("textures/misc/enchanted_glint_entity.png"));
    }
}
