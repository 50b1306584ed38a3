/*
 * draw paints only frames[0]: it cuts that region out of the ItemCatalog image set for code and
 * multiplies the region's coordinates by ScreenInfo.scale, so x 10 becomes 20 at scale 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A model: its grade and its parts, each a frame (a region of ItemCatalog) placed at an offset.
 */
final class ItemModel extends Item {
	byte grade;
	short[] frames;
	short[] offsetX;
	short[] offsetY;

	final void draw(Graphics g, int x, int y, int anchor) {
		Region r = ItemCatalog.regions[frames[0]];
		int s = ScreenInfo.scale;
		g.drawRegion(ItemCatalog.getImageSet(code).image, r.x * s, r.y * s, r.width * s, r.height * s, 0, x, y, anchor);
	}
}
