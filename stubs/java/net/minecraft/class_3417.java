// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

/**
 * Only two of Minecraft's sound events are defined.
 */
public class class_3417 {
    public static final class_3414 field_14559 = new class_3414(class_2960.method_60654("block.anvil.use"));
    public static final class_3414 field_14703 = new class_3414(class_2960.method_60654("block.beacon.activate"));
}
