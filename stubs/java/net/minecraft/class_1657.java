// Stand-in for Minecraft's PlayerEntity (class_1657): a player with an inventory, a game mode, a permission level and a chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public abstract class class_1657 {
    final UUID uuid;
    final class_1937 world;
    final class_1661 inventory = new class_1661(this);
    public boolean creative = true;
    public int permissionLevel = 2;
    /** The lines that reached this player's chat. */
    public final List<String> chat = new ArrayList<>();
    public class_1703 field_7512;
    int syncId;

    protected class_1657(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return 8.5;
    }

    public double method_23318() {
        return 64.0;
    }

    public double method_23321() {
        return -3.5;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** The main hand holds the selected hotbar stack; this player wears nothing. */
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.main.get(inventory.selected) : class_1799.field_8037;
    }

    public boolean method_7338() {
        return creative && permissionLevel >= 2;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.getString());
    }

    /**
     * Opens the menu on this (server) player; for an extended type the opening data goes to the client,
     * which opens its own handler and screen.
     */
    public OptionalInt method_17355(class_3908 factory) {
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (class_7923.field_41187.entries.values().stream().noneMatch(entry -> entry.comp_349() == handler.type)) {
            throw new IllegalStateException("Menu type is not registered: " + handler.type);
        }
        field_7512 = handler;
        if (factory instanceof ExtendedScreenHandlerFactory<?> extended && handler.type instanceof ExtendedScreenHandlerType<?, ?> type) {
            class_310.method_1551().openScreen(type, extended.getScreenOpeningData((class_3222) this), syncId, factory.method_5476());
        }
        return OptionalInt.of(syncId);
    }
}
