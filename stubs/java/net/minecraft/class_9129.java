// Stand-in for Minecraft's RegistryByteBuf (class_9129): a plain byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    final ByteBuffer data = ByteBuffer.allocate(1 << 16);

    /** Sends a value over the connection: encoded into a new buffer, then decoded from it. */
    public static <V> V transfer(class_9139<? super class_9129, V> codec, V value) {
        class_9129 buf = new class_9129();
        codec.encode(buf, value);
        buf.data.flip();
        return codec.decode(buf);
    }
}
