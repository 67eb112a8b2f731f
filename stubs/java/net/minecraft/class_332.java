// Stand-in for Minecraft's DrawContext (class_332): paints on an image the size of the window and keeps the strings it drew visibly.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_RGB);
    /** Every string drawn with a visible colour, in order. */
    public final List<String> texts = new ArrayList<>();
    int offsetX;
    int offsetY;

    /** Fills x1..x2, y1..y2 with an ARGB colour, blended over what is there by its alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int alpha = color >>> 24;
        for (int x = Math.max(0, x1 + offsetX); x < Math.min(image.getWidth(), x2 + offsetX); x++) {
            for (int y = Math.max(0, y1 + offsetY); y < Math.min(image.getHeight(), y2 + offsetY); y++) {
                int old = image.getRGB(x, y);
                int mixed = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= (((color >> shift & 255) * alpha + (old >> shift & 255) * (255 - alpha)) / 255) << shift;
                }
                image.setRGB(x, y, mixed);
            }
        }
    }

    /** The game's art is not here: a texture is a blank placeholder of the GUI grey. */
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25294(x, y, x + width, y + height, 0xFFC6C6C6);
    }

    /** The text's own colour if it has one, else the argument's RGB, with the argument's alpha; one block a glyph. */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        Integer own = text.color();
        int argb = own == null ? color : (color & 0xFF000000) | own;
        if (argb >>> 24 == 0) return;
        String string = text.getString();
        texts.add(string);
        if (shadow) glyphs(string, x + 1, y + 1, (argb & 0xFF000000) | (argb & 0xFCFCFC) >> 2);
        glyphs(string, x, y, argb);
    }

    private void glyphs(String string, int x, int y, int argb) {
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != ' ') method_25294(x + 6 * i, y, x + 6 * i + 5, y + 7, argb);
        }
    }
}
