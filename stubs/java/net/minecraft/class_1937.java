// Stand-in for Minecraft's World (class_1937): its registries, and a record of the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    final class_5455 registries;
    /** The sounds and particles of this world, in order. */
    public final List<String> events = new ArrayList<>();

    public class_1937(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 method_30349() {
        return registries;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(String.format("sound %s volume %.2f pitch %.2f", sound.id(), volume, pitch));
    }
}
