// Stand-in for Minecraft's ArmorTrimMaterial (class_8054): known by its registry entry.
package net.minecraft;

public final class class_8054 {
}
