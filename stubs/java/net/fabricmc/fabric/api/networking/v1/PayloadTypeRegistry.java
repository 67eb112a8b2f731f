// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry<B> {
    static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();

    final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // A repeated id replaces its codec here; Fabric throws instead.
        codecs.put(id, codec);
    }
}
