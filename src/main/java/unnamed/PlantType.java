/*
 * Copies a Stock's name and item id when built, then draws through the cached ItemImages entry,
 * whose draw ignores the transform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A plant of the farm's products, drawn as its item image.
 */
final class PlantType {
	final String name;
	private final int id;

	PlantType(Stock stock) {
		name = stock.name;
		id = stock.itemId;
	}

	final void draw(Graphics g, int x, int y, int transform, int anchor) {
		ItemImages.get(id).draw(g, transform, x, y, anchor);
	}
}
