// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): each enchantment with its level, in insertion order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public record class_9304(Map<class_6880<class_1887>, Integer> levels) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    public int method_57536(class_6880<class_1887> entry) {
        return levels.getOrDefault(entry, 0);
    }

    public Set<class_6880<class_1887>> method_57534() {
        return levels.keySet();
    }

    @Override
    public String toString() {
        return levels.toString();
    }

    // Stand-in for ItemEnchantmentsComponent.Builder (class_9304.class_9305).
    public static class class_9305 {
        final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 from) {
            levels = new LinkedHashMap<>(from.levels);
        }

        public void method_57547(class_6880<class_1887> entry, int level) {
            if (level <= 0) levels.remove(entry);
            else levels.put(entry, Math.min(level, 255));
        }

        public class_9304 method_57549() {
            return new class_9304(new LinkedHashMap<>(levels));
        }
    }
}
