// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, creative mode, menus, shown model parts and the elytra glide check.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.entity.event.v1.FabricElytraItem;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();
    public class_1703 field_7512 = field_7498;
    public boolean creative;
    public final Set<class_1664> shownParts = EnumSet.allOf(class_1664.class);

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(class_1661.ARMOR_START + slot.armorIndex);
    }

    public boolean method_7337() {
        return creative;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // The item is placed at the player's feet with no motion and no pickup delay, unlike
        // Minecraft's thrown drop.
        class_1542 dropped = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
        method_37908().entities.add(dropped);
        return dropped;
    }

    public boolean method_7348(class_1664 part) {
        return shownParts.contains(part);
    }

    /** Whether the player may start gliding now: an elytra item in the chest, or a mod's custom elytra. */
    public boolean method_23668() {
        // Only the ground and water block gliding here, while Minecraft also refuses while already
        // gliding or under Levitation.
        if (method_24828() || method_5799()) {
            return false;
        }
        class_1799 chest = method_6118(class_1304.field_6174);
        boolean chestGlides = chest.method_7909() instanceof FabricElytraItem elytra
                ? elytra.useCustomElytra(this, chest, false)
                : chest.method_31574(class_1802.field_8833) && class_1770.method_7804(chest);
        return chestGlides || EntityElytraEvents.CUSTOM.invoker().useCustomElytra(this, false);
    }
}
