// Stand-in for Minecraft's ItemRenderer (class_918): with glint, the glint layer is requested as well; vertices go to the base layer.
package net.minecraft;

public class class_918 {
    public static class_4588 method_27952(class_4597 provider, class_1921 layer, boolean glint) {
        if (glint) {
            provider.getBuffer(class_1921.method_27949());
        }
        return provider.getBuffer(layer);
    }
}
