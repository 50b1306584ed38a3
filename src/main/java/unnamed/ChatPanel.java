package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The chat log (GameCanvas.messages) over the table: its last three lines. Open from the first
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
		int n = GameCanvas.messages.size(), h = GameCanvas.font.font.getHeight();
		g.setColor(0xF0F0F0);
		g.fillRect(0, 18, GameCanvas.width, 3 * h);
		for (int i = Math.max(0, n - 3); i < n; i++)
			GameCanvas.font.drawString(g, (String) GameCanvas.messages.elementAt(i), 2, 18 + (i - Math.max(0, n - 3)) * h, 0);
	}
}
