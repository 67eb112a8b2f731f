// Stand-in for Minecraft's HandledScreens.Provider (class_3930).
package net.minecraft;

public interface class_3930<T extends class_1703, U extends class_437> {
    U create(T handler, class_1661 inventory, class_2561 title);
}
