/*
 * A plain item that takes only the settings it is given.
 */
package net.torneren;

import net.minecraft.class_1792;

public class TestItem extends class_1792 {
    public TestItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
