// Stand-in for Minecraft's Registry (class_2378): entries by id, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    @SafeVarargs
    final class_6880.class_6883<T> add(String id, T value, class_6862<T>... tags) {
        class_2960 identifier = class_2960.method_60654(id);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(new class_5321<>(identifier), value, Set.of(tags));
        // A repeated id silently replaces the earlier entry here; the game's registry rejects
        // duplicates.
        entries.put(identifier, entry);
        return entry;
    }

    public Set<class_5321<T>> method_42021() {
        Set<class_5321<T>> keys = new LinkedHashSet<>();
        for (class_6880.class_6883<T> entry : entries.values()) keys.add(entry.key());
        return keys;
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id.toString(), value);
        return value;
    }
}
