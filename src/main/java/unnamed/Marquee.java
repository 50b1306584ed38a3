/*
 * Measures the text once with the canvas font; scroll advances the offset and wraps back to -20.
 */
package unnamed;

import main.GameCanvas;

/**
 * A status text that scrolls a pixel a call when wider than its span; a negative offset is a pause
 * before it starts again.
 */
final class Marquee {
	final String text;
	final int textWidth;
	int offset;

	Marquee(String text) {
		this.text = text;
		textWidth = GameCanvas.font.font.stringWidth(text);
	}

	final void scroll(int span) {
		// With text 100 wide and a span of 60, the offset peaks at 40; text narrower than its span
		// stays at -20.
		if (++offset > textWidth - span)
			offset = -20;
	}
}
