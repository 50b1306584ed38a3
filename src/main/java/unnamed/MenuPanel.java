/*
 * show replaces the item vector, resets the selection and makes the panel visible and active.
 * keyPressed then moves the selection or runs an entry, and paint stacks the entries as rows along
 * the bottom of the screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The one pop-up menu: up and down choose, fire or the left soft key selects; the right soft key
 * closes it through ResetAction, or with a backMode other than 0 selects the last ("Trở lại")
 * entry.
 */
public final class MenuPanel {
	public boolean visible;
	public boolean active;
	public static Action onClose;
	public static ImageSet icons = new ImageSet(3, 16, 0xFFD040);
	Vector items = new Vector();
	private int selected;
	private int backMode;

	public final void show(Vector items, int backMode) {
		this.items = items;
		this.backMode = backMode;
		selected = 0;
		visible = active = true;
	}

	public final void keyPressed(int key) {
		int n = items.size();
		// An empty list also resets, which keeps the modulo and elementAt below from ever seeing n
		// = 0.
		if (key == -7 && backMode == 0 || n == 0) {
			new ResetAction(this).perform();
		} else if (key == Canvas.UP || key == Canvas.DOWN) {
			// The selection wraps: with 4 items, UP from 0 gives (0 + 3) % 4 = 3 and DOWN from 3
			// gives 0.
			selected = (selected + (key == Canvas.UP ? n - 1 : 1)) % n;
		} else if (key == Canvas.FIRE || key == -6 || key == -7) {
			// The panel is hidden before the action runs, so an action that calls show again
			// leaves the new menu visible.
			visible = active = false;
			((MenuItem) items.elementAt(key == -7 ? n - 1 : selected)).action.perform();
		}
	}

	public final void paint(Graphics g) {
		// Rows are 18 * scale tall and three quarters of the screen wide; 3 items at height 320
		// and scale 1 start at y = 266.
		int h = 18 * ScreenInfo.scale, w = GameCanvas.width * 3 / 4, y = GameCanvas.height - h * items.size();
		for (int i = 0; i < items.size(); i++, y += h) {
			MenuItem item = (MenuItem) items.elementAt(i);
			g.setColor(i == selected ? 0xFFE080 : 0xFFFFFF);
			g.fillRect(0, y, w, h);
			g.setColor(0x404040);
			g.drawRect(0, y, w - 1, h - 1);
			item.paintIcon(g, h / 2, y + h / 2);
			GameCanvas.font.drawString(g, item.label, h + 2, y + 3, 0);
		}
	}
}
