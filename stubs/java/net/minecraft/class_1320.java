// Stand-in for Minecraft's EntityAttribute (class_1320): known by its registry entry.
package net.minecraft;

public final class class_1320 {
}
