// Stand-in for Minecraft's TextFieldWidget (class_342): one line of text that the player types into.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    final class_327 renderer;
    final int x;
    final int y;
    final int width;
    final int height;
    final class_2561 placeholder;
    String text = "";
    int maxLength = 32;
    boolean visible = true;
    boolean editable = true;
    boolean focusUnlocked = true;
    boolean drawsBackground = true;
    Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 placeholder) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
    }

    public void method_1880(int maxLength) {
        // Unlike the game, existing longer text is not cut to the new length.
        this.maxLength = maxLength;
    }

    public void method_1862(boolean visible) {
        this.visible = visible;
    }

    public boolean method_1885() {
        return visible;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    public void method_1856(boolean focusUnlocked) {
        this.focusUnlocked = focusUnlocked;
    }

    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (listener != null) listener.accept(this.text);
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /** Its text, or the grey placeholder while empty. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!visible) return;
        if (drawsBackground) {
            context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
            context.method_25294(x, y, x + width, y + height, 0xFF000000);
        }
        boolean empty = text.isEmpty();
        // Here the colour ignores editable; the game draws uneditable text grey.
        context.method_51439(renderer, empty ? placeholder : class_2561.method_43470(text), x + 4, y + (height - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
