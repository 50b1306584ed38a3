/*
 * Each drawString sets the font and black, so a colour set before the text is lost afterwards; a
 * non-zero anchor passes through unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas font: the device's small font in black; anchor 0 is top left.
 */
public final class GameFont {
	public final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public final void drawString(Graphics g, String s, int x, int y, int anchor) {
		g.setFont(font);
		g.setColor(0);
		g.drawString(s, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}
}
