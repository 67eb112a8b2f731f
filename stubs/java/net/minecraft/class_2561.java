// Stand-in for Minecraft's Text (class_2561), with MutableText folded in: a literal or a translated key, and its formatting.
package net.minecraft;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /** The loaded language: translation key to its text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("container.inventory", "Inventory"));

    final String literal;
    final String key;
    final Object[] args;
    final EnumSet<class_124> formatting = EnumSet.noneOf(class_124.class);

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object[] args) {
        return new class_2561(null, key, args);
    }

    public class_2561 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_2561 method_27695(class_124[] formats) {
        for (class_124 format : formats) method_27692(format);
        return this;
    }

    /** Its own colour (the last one it was given), or null. */
    Integer color() {
        Integer color = null;
        for (class_124 format : formatting) if (format.rgb >= 0) color = format.rgb;
        return color;
    }

    public String getString() {
        return literal != null ? literal : String.format(LANGUAGE.getOrDefault(key, key), args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
