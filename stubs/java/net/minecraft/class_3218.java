// Stand-in for Minecraft's ServerWorld (class_3218): a world that also records the particles spawned in it.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(class_5455 registries) {
        super(registries);
    }

    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add(String.format("particles %s x%d at %.1f %.1f %.1f", particle, count, x, y, z));
        return count;
    }
}
