// Stand-in for Minecraft's Potion (class_1842): known by its registry entry.
package net.minecraft;

public final class class_1842 {
}
