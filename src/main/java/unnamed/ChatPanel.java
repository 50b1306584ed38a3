/*
 * Draws a light band three lines high at the canvas bottom; instance being null means hidden, and
 * clear empties the log shared through GameCanvas.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The chat log (GameCanvas.messages) at the foot of the table: its last three lines. Open from the first
 * chat until hidden.
 */
final class ChatPanel {
	static ChatPanel instance;

	static void hide() {
		instance = null;
	}

	static void clear() {
		GameCanvas.messages.removeAllElements();
	}

	final void paint(Graphics g) {
		int n = GameCanvas.messages.size(), h = GameCanvas.font.font.getHeight(), top = GameCanvas.height - 3 * h;
		g.setColor(0xF0F0F0);
		g.fillRect(0, top, GameCanvas.width, 3 * h);
		// Only the newest three lines show: with 5 messages, elements 2 to 4 go to rows 0 to 2.
		for (int i = Math.max(0, n - 3); i < n; i++)
			GameCanvas.font.drawString(g, (String) GameCanvas.messages.elementAt(i), 2, top + (i - Math.max(0, n - 3)) * h, 0);
	}
}
