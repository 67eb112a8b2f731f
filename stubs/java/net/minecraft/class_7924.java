// Stand-in for Minecraft's RegistryKeys (class_7924): the keys of the world's registries.
package net.minecraft;

/**
 * Only four of Minecraft's registry keys are defined.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 = new class_5321<>(class_2960.method_60654("enchantment"));
    public static final class_5321<class_2378<class_8056>> field_42082 = new class_5321<>(class_2960.method_60654("trim_pattern"));
    public static final class_5321<class_2378<class_8054>> field_42083 = new class_5321<>(class_2960.method_60654("trim_material"));
    public static final class_5321<class_2378<class_1842>> field_41215 = new class_5321<>(class_2960.method_60654("potion"));
}
