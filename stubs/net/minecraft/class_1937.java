// Stand-in for Minecraft's World (class_1937): its id, its time of day and the entities added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));

    private final class_5321<class_1937> key;
    private long timeOfDay;
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /**
     * Night here is any time of day from 13000 to 22999 in any dimension, while Minecraft reads
     * sky darkness and never has night in fixed-time dimensions.
     */
    public boolean method_23886() {
        long time = timeOfDay % 24000;
        return time >= 13000 && time < 23000;
    }

    public class_5455 method_30349() {
        return class_5455.INSTANCE;
    }
}
