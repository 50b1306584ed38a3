/*
 * One shared grid whose cells an Action fills: open stores the title, source and header and
 * empties the grid, refresh runs the source, and show sizes the cells to the scale. The selection,
 * info lines and cell size are static, so open resets the selection and info each time.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The grid screen: an optional header, then a cell per entry in rows, cellSize square, and the
 * details of the selected entry below. Arrows choose; fire runs the entry's action.
 */
final class InventoryScreen extends Screen {
	private static final InventoryScreen instance = new InventoryScreen();
	static int cellSize = 24;
	static int width = 176;
	static int selectedIndex;
	static boolean showingDetails;
	static final Vector info = new Vector();
	final Vector cells = new Vector();
	private MenuItem header;
	private Action source;

	static InventoryScreen getInstance() {
		return instance;
	}

	static void clearInfo() {
		info.removeAllElements();
	}

	static void addInfoLine(String line) {
		info.addElement(line);
	}

	/** Empties the grid and selects its first cell; source fills it again on refresh. */
	final void open(String title, Action source, MenuItem header) {
		this.title = title;
		this.source = source;
		this.header = header;
		cells.removeAllElements();
		clearInfo();
		selectedIndex = 0;
	}

	final void refresh() {
		source.perform();
	}

	public final void show() {
		cellSize = 24 * ScreenInfo.scale;
		width = GameCanvas.width;
		showingDetails = true;
		super.show();
	}

	public final void update() {
		for (int i = 0; i < cells.size(); i++)
			((MenuItem) cells.elementAt(i)).update();
	}

	public final void paint(Graphics g) {
		super.paint(g);
		// columns is width / cellSize, so 176 pixels of 24-pixel cells give 7; a header pushes the
		// grid down to 110*scale.
		int top = header == null ? 18 : 110 * ScreenInfo.scale, columns = width / cellSize;
		if (header != null)
			header.paintIcon(g, 0, 0);
		for (int i = 0; i < cells.size(); i++) {
			// With 7 columns, cell 9 sits in column 2, row 1: x 48, y top + 24.
			int x = i % columns * cellSize, y = top + i / columns * cellSize;
			((MenuItem) cells.elementAt(i)).paintIcon(g, x, y);
			if (i == selectedIndex) {
				g.setColor(0xFF0000);
				g.drawRect(x, y, cellSize - 1, cellSize - 1);
			}
		}
		int lineHeight = GameCanvas.font.font.getHeight();
		// Info lines stack up from the canvas bottom, the last line lowest.
		for (int i = 0; i < info.size(); i++)
			GameCanvas.font.drawString(g, (String) info.elementAt(i), 4, GameCanvas.height - (info.size() - i) * lineHeight, 0);
	}

	public final void keyPressed(int key) {
		// n > 0 keeps fire on an empty grid from indexing a cell; arrows that can't move do
		// nothing and never reach Screen.
		int n = cells.size(), columns = width / cellSize;
		int move = key == Canvas.LEFT ? -1 : key == Canvas.RIGHT ? 1 : key == Canvas.UP ? -columns : key == Canvas.DOWN ? columns : 0;
		// Moves that would leave the grid are ignored: with 10 cells and 7 columns, down from cell
		// 5 would reach 12.
		if (move != 0 && selectedIndex + move >= 0 && selectedIndex + move < n) {
			selectedIndex += move;
			clearInfo();
		} else if (key == Canvas.FIRE && n > 0 && ((MenuItem) cells.elementAt(selectedIndex)).action != null)
			((MenuItem) cells.elementAt(selectedIndex)).action.perform();
		else if (move == 0)
			super.keyPressed(key);
	}
}
