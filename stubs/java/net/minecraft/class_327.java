// Stand-in for Minecraft's TextRenderer (class_327): glyphs are drawn by DrawContext as plain blocks.
package net.minecraft;

public class class_327 {
}
