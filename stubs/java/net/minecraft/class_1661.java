// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main stacks (0-8 the hotbar) and a selected hotbar slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int selected;

    class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public List<class_1799> method_67533() {
        return main;
    }

    public int method_7376() {
        for (int i = 0; i < main.size(); i++) {
            if (main.get(i).method_7960()) return i;
        }
        return -1;
    }

    /**
     * Index 36 and up throws here; the game's inventory maps those to armour and offhand.
     */
    public class_1799 getStack(int index) {
        return main.get(index);
    }

    public void method_5447(int index, class_1799 stack) {
        main.set(index, stack);
    }

    public int method_67532() {
        return selected;
    }
}
