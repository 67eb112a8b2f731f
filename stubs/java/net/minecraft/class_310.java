// Stand-in for Minecraft's MinecraftClient (class_310): the client's player and screen, in single player beside the server's player.
package net.minecraft;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_310 {
    static class_310 instance;

    public final class_746 field_1724;
    public class_437 field_1755;
    /** The integrated server's player: where the client's payloads go. */
    public final class_3222 serverPlayer;

    public class_310(class_746 player, class_3222 serverPlayer) {
        this.field_1724 = player;
        this.serverPlayer = serverPlayer;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(427, 240);
    }

    /** The server opened a menu: the client makes its own handler from the opening data, and its screen. */
    @SuppressWarnings("unchecked")
    <H extends class_1703, D> void openScreen(ExtendedScreenHandlerType<H, D> type, Object data, int syncId, class_2561 title) {
        H handler = type.create(syncId, field_1724.inventory, class_9129.transfer(type.getPacketCodec(), (D) data));
        field_1724.field_7512 = handler;
        method_1507(((class_3930<H, ?>) class_3929.PROVIDERS.get(type)).create(handler, field_1724.inventory, title));
    }
}
