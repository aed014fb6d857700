/*
 * Draws strings from two font strip images that are loaded once, when the class initialises. Each
 * character maps to the cell at its offset from space, so 'A' (65) is cell 33. Characters outside
 * those 95 are not drawn but still move x on.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Bitmap font: each strip holds the 95 characters from space to '~' in equal cells side by side
public final class TextRenderer {

	public static Image normalImage, selectedImage;

	static {
		try {
			normalImage = Image.createImage("/font0.png");
			selectedImage = Image.createImage("/font1.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void draw(final Graphics g, final String text, final int x, final int y, final int anchor) {
		draw(g, text, x, y, anchor, 0, normalImage);
	}

	// Anchor 20 centres the text on x, 0 starts it at x
	public static void draw(final Graphics g, final String text, int x, final int y, final int anchor, final int spacing, final Image font) {
		// The cell width is the strip width divided by 95; a 570-pixel strip gives 6-pixel cells.
		int cell = font.getWidth() / 95;
		if (anchor == 20) {
			// Centring subtracts half the total width, leaving out the spacing after the last
			// character. Five 6-pixel cells with spacing 1 span 34 pixels, so x moves left by 17.
			x -= (text.length() * (cell + spacing) - spacing) / 2;
		}
		for (int i = 0; i < text.length(); i++) {
			int glyph = text.charAt(i) - ' ';
			if (glyph >= 0 && glyph < 95) {
				g.drawRegion(font, glyph * cell, 0, cell, font.getHeight(), 0, x, y, Graphics.TOP | Graphics.LEFT);
			}
			x += cell + spacing;
		}
	}
}
