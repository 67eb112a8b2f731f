// Stand-in for Minecraft's ItemStack (class_1799): an item and its own component map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"));

    final class_1792 item;
    final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /**
     * Only the shared empty stack counts; the game also calls air or a zero count empty.
     */
    public boolean method_7960() {
        return this == field_8037;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public <T> T method_57381(class_9331<T> type) {
        return (T) components.remove(type);
    }

    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /**
     * Without a custom name, gives the bare id, not a translated name.
     */
    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        return name != null ? name : class_2561.method_43470(item.id);
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return Math.max(0, Math.min(method_58695(class_9334.field_49629, 0), method_7936()));
    }

    @Override
    public String toString() {
        return item + " " + components;
    }
}
