/*
 * Made by GameCanvas.confirm, alert and showWaiting and painted over the screen each frame; paint
 * re-wraps the text to the canvas width every time and adds a key row for alerts and confirms.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The canvas's message box. An alert closes on any key and runs its action if it has one; a
 * confirm runs its action on OK (fire or the left soft key) and EmptyAction on the right soft
 * key; a waiting box has no keys and stays until closeDialog.
 */
public class DialogScreen {
	public static final int ALERT = 0, CONFIRM = 1, WAITING = 2;
	final String text;
	private final Action action;
	/**
	 * Null except for confirms, so -7 on an alert runs action like any other key.
	 */
	private Action cancel;
	private final int kind;

	public DialogScreen(String text, Action action, int kind) {
		this.text = text;
		this.action = action;
		this.kind = kind;
		if (kind == CONFIRM)
			cancel = new EmptyAction(this);
	}

	public void keyPressed(int key) {
		// Returns without closing: a waiting box ignores every key, and a confirm ignores every
		// key but the two soft keys and fire.
		if (kind == WAITING || kind == CONFIRM && key != -6 && key != -7 && key != Canvas.FIRE)
			return;
		// Closing before performing lets an action open a new dialog without it being cleared.
		GameCanvas.closeDialog();
		Action a = key == -7 && cancel != null ? cancel : action;
		if (a != null)
			a.perform();
	}

	public void paint(Graphics g) {
		Vector rows = new Vector();
		int w = GameCanvas.width - 16;
		StringBuffer row = new StringBuffer();
		for (int i = 0, start = 0; i <= text.length(); i++) {
			if (i == text.length() || text.charAt(i) == ' ' || text.charAt(i) == '\n') {
				String word = text.substring(start, i);
				// A row is broken only when it already has words, so a single word wider than the
				// box gets a row of its own.
				if (row.length() > 0 && GameCanvas.font.font.stringWidth(row + " " + word) > w) {
					rows.addElement(row.toString());
					row.setLength(0);
				}
				row.append(row.length() > 0 ? " " : "").append(word);
				if (i < text.length() && text.charAt(i) == '\n') {
					rows.addElement(row.toString());
					row.setLength(0);
				}
				start = i + 1;
			}
		}
		rows.addElement(row.toString());
		if (kind != WAITING)
			rows.addElement(kind == CONFIRM ? "[OK]  [Hủy]" : "[OK]");
		// The block is centred vertically: 4 rows of 15 pixels on a 220-high canvas start at y =
		// 80.
		int lh = GameCanvas.font.font.getHeight(), y = (GameCanvas.height - rows.size() * lh) / 2;
		g.setColor(0xFFFFF0);
		g.fillRect(4, y - 4, GameCanvas.width - 8, rows.size() * lh + 8);
		g.setColor(0x804000);
		g.drawRect(4, y - 4, GameCanvas.width - 9, rows.size() * lh + 7);
		for (int i = 0; i < rows.size(); i++)
			GameCanvas.font.drawString(g, (String) rows.elementAt(i), GameCanvas.width / 2, y + i * lh, Graphics.TOP | Graphics.HCENTER);
	}
}
