// Stand-in for Minecraft's EntityRendererFactory (class_5617) and its Context.
package net.minecraft;

public interface class_5617 {
    class class_5618 {
        private final class_5599 modelLoader = new class_5599();

        public class_5599 method_32170() {
            return modelLoader;
        }
    }
}
