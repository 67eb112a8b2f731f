// Stand-in for Minecraft's HandledScreen (class_465): a screen over a menu's slots, centred in the window.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25269 = 8;
    protected int field_25270 = field_2779 - 94;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        // Title and inventory are ignored here, unlike the game's screen.
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    /** The background, each slot's stack as a plain square, then the foreground shifted to the screen's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        for (class_1735 slot : field_2797.slots) {
            class_1799 stack = slot.getStack();
            int x = field_2776 + slot.x;
            int y = field_2800 + slot.y;
            // Stacks show as squares coloured by the id's hash, not item icons.
            if (!stack.method_7960()) context.method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.item.id.hashCode());
        }
        context.offsetX = field_2776;
        context.offsetY = field_2800;
        method_2388(context, mouseX, mouseY);
        context.offsetX = context.offsetY = 0;
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.slots) {
            class_1799 stack = slot.getStack();
            int x = field_2776 + slot.x;
            int y = field_2800 + slot.y;
            if (stack.method_7960() || mouseX < x || mouseX >= x + 16 || mouseY < y || mouseY >= y + 16) continue;
            int line = mouseY;
            context.method_51439(field_22793, stack.method_7964(), mouseX + 12, line, 0xFFFFFFFF, true);
            // Only name and lore are listed; the game's tooltip adds enchantments and more.
            for (class_2561 text : stack.method_58695(class_9334.field_49632, class_9290.field_49340).comp_2400()) {
                context.method_51439(field_22793, text, mouseX + 12, line += 10, 0xFFAAAAAA, true);
            }
        }
    }
}
