// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player as the client sees it, with its skin textures.
package net.minecraft;

public class class_742 extends class_1657 {
    /**
     * Starts with neither texture; Minecraft takes them from the player list entry.
     */
    public class_8685 skinTextures = new class_8685(null, null);

    public class_742(class_638 world) {
        super(world);
    }

    public class_8685 method_52814() {
        return skinTextures;
    }
}
