// Stand-in for Minecraft's Inventory (class_1263): what a slot reads and writes.
package net.minecraft;

public interface class_1263 {
    class_1799 getStack(int index);

    void method_5447(int index, class_1799 stack);
}
