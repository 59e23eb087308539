// Stand-in for Minecraft's MatrixStack (class_4587): a stack of translations (no rotation or scale).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(0, 0, 0));
    }

    public void method_22903() {
        class_4665 top = stack.peek();
        stack.push(new class_4665(top.x, top.y, top.z));
    }

    public void method_22909() {
        if (stack.size() == 1) {
            throw new IllegalStateException("Pop of the last matrix");
        }
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        class_4665 top = stack.peek();
        top.x += x;
        top.y += y;
        top.z += z;
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    public int depth() {
        return stack.size();
    }

    public static final class class_4665 {
        public float x;
        public float y;
        public float z;

        class_4665(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
