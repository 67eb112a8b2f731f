// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player object.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, UUID uuid) {
        super(world, uuid);
    }
}
