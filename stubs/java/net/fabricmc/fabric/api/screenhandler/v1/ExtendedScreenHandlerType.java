// Stand-in for Fabric API's ExtendedScreenHandlerType: a menu type whose opening data reaches the client through its codec.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * There is no two-argument create here, while Fabric's type throws if created without opening
 * data.
 */
public class ExtendedScreenHandlerType<H extends class_1703, D> extends class_3917<H> {
    private final ExtendedFactory<H, D> factory;
    private final class_9139<? super class_9129, D> codec;

    public ExtendedScreenHandlerType(ExtendedFactory<H, D> factory, class_9139<? super class_9129, D> codec) {
        this.factory = factory;
        this.codec = codec;
    }

    public H create(int syncId, class_1661 inventory, D data) {
        return factory.create(syncId, inventory, data);
    }

    public class_9139<? super class_9129, D> getPacketCodec() {
        return codec;
    }

    @FunctionalInterface
    public interface ExtendedFactory<H extends class_1703, D> {
        H create(int syncId, class_1661 inventory, D data);
    }
}
