// Stand-in for Minecraft's ArmorTrimPattern (class_8056): known by its registry entry.
package net.minecraft;

public final class class_8056 {
}
