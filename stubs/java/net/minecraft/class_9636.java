// Stand-in for Minecraft's EnchantmentTags (class_9636).
package net.minecraft;

public class class_9636 {
    /**
     * These tag keys hold only an id and no registry key, unlike Minecraft's TagKey.
     */
    public static final class_6862<class_1887> field_51551 = new class_6862<>(class_2960.method_60654("curse"));
    public static final class_6862<class_1887> field_51542 = new class_6862<>(class_2960.method_60654("exclusive_set/damage"));
    public static final class_6862<class_1887> field_51538 = new class_6862<>(class_2960.method_60654("exclusive_set/armor"));
    public static final class_6862<class_1887> field_51539 = new class_6862<>(class_2960.method_60654("exclusive_set/boots"));
}
