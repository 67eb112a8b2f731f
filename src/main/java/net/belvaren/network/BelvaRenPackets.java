package net.belvaren.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class BelvaRenPackets {
    /**
     * Sent by the client to open the editor, and handed back to it as the menu's opening data. The
     * slot type is read as in BelvaRenScreenHandler.getTargetItem.
     */
    public record SelectTargetPayload(int slotIndex, String slotType) implements class_8710 {
        public static final class_8710.class_9154<SelectTargetPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("belvaren", "select_target"));
        public static final class_9139<class_9129, SelectTargetPayload> CODEC = class_9139.method_56435(
                class_9135.field_48550, SelectTargetPayload::slotIndex,
                class_9135.field_48554, SelectTargetPayload::slotType,
                SelectTargetPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * An edit typed into the screen: the action ("SEARCH" or "CUSTOM_NAME") and its values. The
     * screen fills only the text value; the other three travel as 0.0, 0 and false.
     */
    public record ModifyComponentPayload(String action, String stringValue, double doubleValue, int intValue, boolean booleanValue) implements class_8710 {
        public static final class_8710.class_9154<ModifyComponentPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("belvaren", "modify_component"));
        public static final class_9139<class_9129, ModifyComponentPayload> CODEC = class_9139.method_56906(
                class_9135.field_48554, ModifyComponentPayload::action,
                class_9135.field_48554, ModifyComponentPayload::stringValue,
                class_9135.field_48553, ModifyComponentPayload::doubleValue,
                class_9135.field_48550, ModifyComponentPayload::intValue,
                class_9135.field_48547, ModifyComponentPayload::booleanValue,
                ModifyComponentPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
