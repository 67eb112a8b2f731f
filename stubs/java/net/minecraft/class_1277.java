// Stand-in for Minecraft's SimpleInventory (class_1277).
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    public class_1799 getStack(int index) {
        return stacks[index];
    }

    /**
     * Skips SimpleInventory's count cap and its markDirty call.
     */
    public void method_5447(int index, class_1799 stack) {
        stacks[index] = stack;
    }

    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }
}
