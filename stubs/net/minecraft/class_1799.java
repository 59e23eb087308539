// Stand-in for Minecraft's ItemStack (class_1799): item, count, damage and enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    /**
     * This stub carries only damage and enchantments, whereas Minecraft's stacks hold every data
     * component and method_56701 copies all of them.
     */
    final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public boolean method_7958() {
        return !enchantments.isEmpty();
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public class_1799 method_56701(class_1935 newItem, int newCount) {
        class_1799 copy = new class_1799(newItem, newCount);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return count + " " + method_7909();
    }
}
