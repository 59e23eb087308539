// Stand-in for Minecraft's Item (class_1792): max damage, rarity and recipe remainder from its settings; prints as its registry id.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxDamage;
    public final class_1814 rarity;
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.rarity = settings.rarity;
        this.recipeRemainder = settings.recipeRemainder;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1792 method_7858() {
        return recipeRemainder;
    }

    public int method_7882() {
        return maxDamage > 0 ? 1 : 64;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).toString();
    }

    public static class class_1793 {
        private int maxDamage;
        /**
         * An unset rarity stays null in this stub, while Minecraft's item settings default to the
         * common rarity.
         */
        private class_1814 rarity;
        private class_1792 recipeRemainder;

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_7896(class_1792 recipeRemainder) {
            this.recipeRemainder = recipeRemainder;
            return this;
        }
    }
}
