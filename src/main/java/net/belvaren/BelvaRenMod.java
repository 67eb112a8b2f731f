/*
 * Server half of the editor: registers both client-to-server payloads and the editor's menu type,
 * then one receiver for each payload. A SelectTargetPayload opens the editor for its sender, with
 * the payload as the handler's input. A ModifyComponentPayload changes the sender's open editor by
 * storing the search text or renaming the target stack. Each accepted payload ends by rebuilding
 * the handler's buttons.
 */
package net.belvaren;

import net.belvaren.network.BelvaRenPackets;
import net.belvaren.screen.BelvaRenScreenHandler;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public class BelvaRenMod implements ModInitializer {
    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(BelvaRenPackets.SelectTargetPayload.ID, BelvaRenPackets.SelectTargetPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BelvaRenPackets.ModifyComponentPayload.ID, BelvaRenPackets.ModifyComponentPayload.CODEC);

        // The client builds its own handler from the same payload, sent as the opening data.
        BelvaRenScreenHandler.TYPE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("belvaren", "editor"),
                new ExtendedScreenHandlerType<>(BelvaRenScreenHandler::new, BelvaRenPackets.SelectTargetPayload.CODEC));

        // The payload is captured here, so the server handler and the client's opening data get
        // the same slot index and slot type; each request builds a new menu.
        ServerPlayNetworking.registerGlobalReceiver(BelvaRenPackets.SelectTargetPayload.ID, (payload, context) ->
                context.player().method_17355(new ExtendedScreenHandlerFactory<BelvaRenPackets.SelectTargetPayload>() {
                    @Override
                    public BelvaRenPackets.SelectTargetPayload getScreenOpeningData(class_3222 player) {
                        return payload;
                    }

                    @Override
                    public class_2561 method_5476() {
                        return class_2561.method_43470("BelvaRen");
                    }

                    @Override
                    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                        return new BelvaRenScreenHandler(syncId, inventory, payload);
                    }
                }));

        // Typed edits count only while the editor is open and its player may still use it.
        ServerPlayNetworking.registerGlobalReceiver(BelvaRenPackets.ModifyComponentPayload.ID, (payload, context) -> {
            if (!(context.player().field_7512 instanceof BelvaRenScreenHandler handler) || !handler.method_7597(context.player())) return;
            class_1799 targetItem = handler.getTargetItem();
            // Actions other than these two change nothing, yet updateButtons still runs below.
            switch (payload.action()) {
                case "SEARCH" -> handler.searchQuery = payload.stringValue();
                case "CUSTOM_NAME" -> {
                    // Renaming skips an empty target stack, so no name is put on an empty slot.
                    if (!targetItem.method_7960()) targetItem.method_57379(class_9334.field_49631, class_2561.method_43470(payload.stringValue()));
                }
            }
            // Runs after SEARCH as well as CUSTOM_NAME, so the buttons reflect the new query or
            // the new name.
            handler.updateButtons();
        });
    }
}
