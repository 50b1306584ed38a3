/*
 * The owner moves the bubble with update each frame and drops it once isFinished, more than 3000
 * ms after it was made.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A text over a mover: it follows him and is finished after three seconds.
 */
final class ChatBubble {
	final String text;
	long start = System.currentTimeMillis();
	int x;
	int y;

	ChatBubble(String text) {
		this.text = text;
	}

	final void update(int x, int y) {
		this.x = x;
		this.y = y;
	}

	final boolean isFinished() {
		return System.currentTimeMillis() - start > 3000;
	}

	final void paint(Graphics g) {
		// The box is text width + 6 by line height + 2, centred on x with its bottom at y, so it
		// sits above the point.
		int w = GameCanvas.font.font.stringWidth(text) + 6, h = GameCanvas.font.font.getHeight() + 2;
		g.setColor(0xFFFFFF);
		g.fillRoundRect(x - w / 2, y - h, w, h, 6, 6);
		g.setColor(0);
		g.drawRoundRect(x - w / 2, y - h, w, h, 6, 6);
		GameCanvas.font.drawString(g, text, x, y - h + 1, Graphics.TOP | Graphics.HCENTER);
	}
}
