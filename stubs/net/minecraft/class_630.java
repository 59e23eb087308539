// Stand-in for Minecraft's ModelPart (class_630): cuboids and named children; rendering sends each cuboid's corners to the consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;
    public float field_3657;
    public float field_3656;
    public float field_3655;

    public class_630(List<float[]> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        this.field_3657 = transform.pivotX();
        this.field_3656 = transform.pivotY();
        this.field_3655 = transform.pivotZ();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void method_22703(class_4587 matrices) {
        // Translates only, where the real part also rotates.
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        matrices.method_22903();
        method_22703(matrices);
        class_4587.class_4665 entry = matrices.method_23760();
        for (float[] box : cuboids) {
            // Eight corners, zero UV and an up normal, where the real part sends four textured
            // vertices per face with face normals.
            for (int corner = 0; corner < 8; corner++) {
                vertices.method_56824(entry, box[(corner & 1) * 3] / 16.0F, box[1 + (corner >> 1 & 1) * 3] / 16.0F, box[2 + (corner >> 2) * 3] / 16.0F)
                        .method_1336(255, 255, 255, 255).method_22913(0, 0).method_22922(overlay).method_60803(light).method_60831(entry, 0, 1, 0);
            }
        }
        children.values().forEach(child -> child.method_22698(matrices, vertices, light, overlay));
        matrices.method_22909();
    }
}
