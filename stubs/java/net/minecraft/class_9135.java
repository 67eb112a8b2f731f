// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = codec(ByteBuffer::putInt, ByteBuffer::getInt);
    public static final class_9139<class_9129, Double> field_48553 = codec(ByteBuffer::putDouble, ByteBuffer::getDouble);
    public static final class_9139<class_9129, Boolean> field_48547 = codec((data, value) -> data.put((byte) (value ? 1 : 0)), data -> data.get() != 0);
    /**
     * Here strings take a four-byte length, unchecked; Minecraft's string codec writes a VarInt
     * length and rejects over-long strings.
     */
    public static final class_9139<class_9129, String> field_48554 = codec((data, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        data.putInt(bytes.length).put(bytes);
    }, data -> {
        byte[] bytes = new byte[data.getInt()];
        data.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    private static <V> class_9139<class_9129, V> codec(BiConsumer<ByteBuffer, V> write, Function<ByteBuffer, V> read) {
        return new class_9139<>() {
            public V decode(class_9129 buf) {
                return read.apply(buf.data);
            }

            public void encode(class_9129 buf, V value) {
                write.accept(buf.data, value);
            }
        };
    }
}
