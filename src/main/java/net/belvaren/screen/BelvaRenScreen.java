/*
 * Client-side container screen for BelvaRenScreenHandler that adds two text inputs and draws a
 * custom frame and labels. The handler (field_2797) is the shared state: searchQuery is read when
 * the inputs are built and written on every edit, and menuState and getTargetItem decide which
 * title, box and name input appear. Search edits are sent to the server as SEARCH payloads and
 * non-empty name edits as CUSTOM_NAME payloads. method_2389 recomputes the name input's visibility
 * on each background draw, and method_25394 then renders it only while it is visible.
 */
package net.belvaren.screen;

import net.belvaren.network.BelvaRenPackets;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;

public class BelvaRenScreen extends class_465<BelvaRenScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/gui/container/generic_54.png");
    private class_342 searchField;
    private class_342 customNameField;

    public BelvaRenScreen(BelvaRenScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // A size of 176 by 222 matches the region copied from the 256x256 texture in method_2389
        // and the frame drawn around it.
        this.field_2792 = 176;
        this.field_2779 = 222;
        // Used as the y of the player inventory title in method_2388; with a height of 222 this is
        // 222 - 94 = 128.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Add Search widget
        int searchX = this.field_2776 + 80;
        int searchY = this.field_2800 + 6;
        searchField = new class_342(this.field_22793, searchX, searchY, 88, 10, class_2561.method_43470("Search..."));
        searchField.method_1880(30);
        searchField.method_1862(true);
        searchField.method_1888(true);
        searchField.method_1856(true);
        searchField.method_1858(false);
        // The saved query is set before the callback is attached, so restoring it does not send a
        // SEARCH packet.
        searchField.method_1852(this.field_2797.searchQuery);
        
        searchField.method_1863(text -> {
            this.field_2797.searchQuery = text;
            // Each change sends the whole current text, so clearing the search also sends an empty
            // SEARCH.
            ClientPlayNetworking.send(new BelvaRenPackets.ModifyComponentPayload("SEARCH", text, 0.0, 0, false));
        });
        
        this.method_25429(searchField);
        
        // Add Custom Name/Title toggle text entry
        int nameX = this.field_2776 + 8;
        int nameY = this.field_2800 + 125;
        customNameField = new class_342(this.field_22793, nameX, nameY, 160, 10, class_2561.method_43470("Set Custom Name..."));
        customNameField.method_1880(40);
        customNameField.method_1862(false); // Hidden unless NAME_LORE tab is active
        customNameField.method_1863(text -> {
            // Empty text sends nothing, so clearing the name field produces no packet.
            if (!text.isEmpty()) {
                ClientPlayNetworking.send(new BelvaRenPackets.ModifyComponentPayload("CUSTOM_NAME", text, 0.0, 0, false));
            }
        });
        this.method_25429(customNameField);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Dark high-contrast cyber aesthetic modal background
        context.method_25294(this.field_2776 - 4, this.field_2800 - 4, this.field_2776 + this.field_2792 + 4, this.field_2800 + this.field_2779 + 4, 0xD0101015);
        drawBorder(context, this.field_2776 - 4, this.field_2800 - 4, this.field_2792 + 8, this.field_2779 + 8, 0xFF4A4E69);
        
        // Main container texture
        context.method_25290(class_10799.field_56883, TEXTURE, this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);
        
        // Target blueprint item slot background box
        class_1799 targetItem = this.field_2797.getTargetItem();
        if (!targetItem.method_7960()) {
            // 8 + 144 puts the box at x 152. The border starts one pixel earlier and is 18 wide,
            // so it surrounds the 16x16 fill.
            int targetX = this.field_2776 + 8 + 144;
            int targetY = this.field_2800 + 18;
            drawBorder(context, targetX - 1, targetY - 1, 18, 18, 0xFF00FFCC);
            context.method_25294(targetX, targetY, targetX + 16, targetY + 16, 0x3000FFCC);
        }
        
        // Show/hide custom name text field based on active tab
        boolean inNameLore = "NAME_LORE".equals(this.field_2797.menuState);
        // The input is shown only on the NAME_LORE tab with a non-empty target item, and this is
        // checked every frame, so tab changes need no extra hook.
        this.customNameField.method_1862(inNameLore && !targetItem.method_7960());
    }

    /**
     * Draws four 1-pixel strips inside the box. For example, width 18 puts the vertical edges at x
     * and x + 17.
     */
    private static void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, class_2561.method_43470("BelvaRen").method_27695(new class_124[]{class_124.field_1075, class_124.field_1067}), 8, 6, 0xFF00FFCC, false);
        
        // Dynamic tab title overlay
        String stateTitle = "GOD MATRIX";
        int stateColor = 0xFF5D3FD3;
        switch (this.field_2797.menuState) {
            case "ATTRIBUTES":
                stateTitle = "ATTRIBUTES EDITOR";
                stateColor = 0xFF00D2FF;
                break;
            case "NAME_LORE":
                stateTitle = "NAME & LORE STYLE";
                stateColor = 0xFFFF5DF3;
                break;
            case "TRIM_DYE":
                stateTitle = "TRIMS & DYES";
                stateColor = 0xFF5D5DFF;
                break;
            case "POTIONS":
                stateTitle = "POTIONS & DURABILITY";
                stateColor = 0xFF5DFF5D;
                break;
            case "PRESETS":
                stateTitle = "PRESET CONFIGS";
                stateColor = 0xFFFFD200;
                break;
        }
        context.method_51439(this.field_22793, class_2561.method_43470(stateTitle).method_27692(class_124.field_1067), 12, 112, stateColor, false);
        
        // Player inventory title
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFFA0A2B9, false);
        
        class_1799 targetItem = this.field_2797.getTargetItem();
        // Uses the same condition as the name input's visibility, so the prompt appears and
        // disappears with it.
        if (!targetItem.method_7960() && "NAME_LORE".equals(this.field_2797.menuState)) {
            context.method_51439(this.field_22793, class_2561.method_43470("Enter Custom Name:").method_27692(class_124.field_1080), 8, 114, 0xFFCCCCCC, false);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The inputs are drawn after super so they sit over the container. method_2380 is called
        // last so what it draws lands on top of them.
        super.method_25394(context, mouseX, mouseY, delta);
        searchField.method_25394(context, mouseX, mouseY, delta);
        if (customNameField.method_1885()) {
            customNameField.method_25394(context, mouseX, mouseY, delta);
        }
        this.method_2380(context, mouseX, mouseY);
    }
}
