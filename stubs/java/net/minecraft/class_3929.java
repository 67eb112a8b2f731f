// Stand-in for Minecraft's HandledScreens (class_3929): the screen provider of each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <H extends class_1703, S extends class_437> void method_17542(class_3917<? extends H> type, class_3930<H, S> provider) {
        PROVIDERS.put(type, provider);
    }
}
