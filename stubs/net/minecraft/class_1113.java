// Stand-in for Minecraft's SoundInstance (class_1113): a sound with a position.
package net.minecraft;

public interface class_1113 {
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    double method_4784();

    double method_4779();

    double method_4778();
}
