/*
 * Client half of the editor: ties the editor's menu type to BelvaRenScreen, so a menu that the
 * server opens appears as that screen. It also registers a key binding whose presses, polled after
 * each client tick, ask the server to open the editor on the selected hotbar stack with slot type
 * MAIN.
 */
package net.belvaren;

import net.belvaren.network.BelvaRenPackets;
import net.belvaren.screen.BelvaRenScreen;
import net.belvaren.screen.BelvaRenScreenHandler;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3929;

public class BelvaRenClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(BelvaRenScreenHandler.TYPE, BelvaRenScreen::new);

        // 66 is GLFW's code of the B key.
        class_304 openKey = KeyBindingHelper.registerKeyBinding(new class_304("key.belvaren.open", 66, class_304.class_11900.field_62556));
        // Every press opens the editor on the selected hotbar slot.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press counted since the last tick and sends one request for each.
            while (openKey.method_1436()) {
                ClientPlayNetworking.send(new BelvaRenPackets.SelectTargetPayload(client.field_1724.method_31548().method_67532(), "MAIN"));
            }
        });
    }
}
