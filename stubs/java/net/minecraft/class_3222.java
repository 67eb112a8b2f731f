// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    /**
     * Minecraft's constructor also takes the server, a GameProfile and client options.
     */
    public class_3222(class_3218 world, UUID uuid) {
        super(world, uuid);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }
}
