// Stand-in for Minecraft's EquipmentSlot (class_1304), with the armor index it has in a player's inventory.
package net.minecraft;

public enum class_1304 {
    field_6174(2);

    public final int armorIndex;

    class_1304(int armorIndex) {
        this.armorIndex = armorIndex;
    }
}
