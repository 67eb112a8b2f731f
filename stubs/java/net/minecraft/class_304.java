// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    static final List<class_304> ALL = new ArrayList<>();

    final String translationKey;
    final int code;
    final class_11900 category;
    int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The player presses a key (a GLFW code): every binding on it counts one press. */
    public static void press(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    // Stand-in for KeyBinding.Category (class_304.class_11900).
    public record class_11900(class_2960 id) {
        public static final class_11900 field_62556 = new class_11900(class_2960.method_60654("misc"));
    }
}
