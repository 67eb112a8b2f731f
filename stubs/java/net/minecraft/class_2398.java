// Stand-in for Minecraft's ParticleTypes (class_2398): a particle type is known by its id.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11215 = class_2960.method_60654("enchant");
}
