// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_327 field_22793 = new class_327();
    /** The screen's selectable children, in the order they were added. */
    public final List<Object> children = new ArrayList<>();
    int width;
    int height;

    void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_25429(T child) {
        children.add(child);
        return child;
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
