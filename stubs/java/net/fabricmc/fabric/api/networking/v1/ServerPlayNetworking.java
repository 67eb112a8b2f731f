// Stand-in for Fabric API's ServerPlayNetworking: the server's receiver of each payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

@SuppressWarnings("unchecked")
public final class ServerPlayNetworking {
    static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // A second receiver for an id replaces the first here while false is returned; Fabric
        // keeps the first.
        return RECEIVERS.put(id, handler) == null;
    }

    /** A payload from the player's client arrives: encoded with its registered codec, decoded, handed to its receiver. */
    public static void deliver(class_8710 payload, class_3222 player) {
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) PayloadTypeRegistry.C2S.codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload is not registered: " + payload.method_56479());
        class_8710 received = class_9129.transfer(codec, payload);
        PlayPayloadHandler<class_8710> receiver = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (receiver != null) receiver.receive(received, new Context(player));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
