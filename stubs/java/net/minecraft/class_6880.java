// Stand-in for Minecraft's RegistryEntry (class_6880).
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    boolean method_40220(class_6862<T> tag);

    // Stand-in for RegistryEntry.Reference (class_6880.class_6883): an entry a registry holds, with its key and tags.
    record class_6883<T>(class_5321<T> key, T comp_349, Set<class_6862<T>> tags) implements class_6880<T> {
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }

        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public String toString() {
            return key.method_29177().toString();
        }
    }
}
