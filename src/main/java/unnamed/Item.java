/*
 * A catalog entry filled by ItemCatalog; draw paints frame 0 of ItemImages' entry for its code at
 * the point and anchor given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item of the catalog. modelId is its model, -2 for none.
 */
class Item {
	short code;
	byte category;
	String description = "";
	short modelId = -2;
	short frame;

	void draw(Graphics g, int x, int y, int anchor) {
		ItemImages.get(code).draw(g, 0, x, y, anchor);
	}
}
