// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    /**
     * The attributes go into this class's own REGISTRY, not Minecraft's attribute registry, and
     * only five exist.
     */
    static final class_2378<class_1320> REGISTRY = new class_2378<>();
    public static final class_6880<class_1320> field_23721 = REGISTRY.add("attack_damage", new class_1320());
    public static final class_6880<class_1320> field_23723 = REGISTRY.add("attack_speed", new class_1320());
    public static final class_6880<class_1320> field_23719 = REGISTRY.add("movement_speed", new class_1320());
    public static final class_6880<class_1320> field_23716 = REGISTRY.add("max_health", new class_1320());
    public static final class_6880<class_1320> field_23718 = REGISTRY.add("knockback_resistance", new class_1320());
}
