/*
 * Caches one ImageSet image per item id, built on the first get and kept until clear(); draw
 * ignores its second argument and paints frame 0.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Item images by id, cached. The art is missing: each is a blank placeholder box.
 */
final class ItemImages {
	private static final Hashtable cache = new Hashtable();
	private final ImageSet image;

	private ItemImages(int id) {
		// Id 0 gets colour 0x30A030, and id 1 gets 0x30A030 + 0x3D5B1F = 0x6DFB4F.
		image = new ImageSet(1, 16 * ScreenInfo.scale, 0x30A030 + (id * 0x3D5B1F & 0x7F7F7F));
	}

	static ItemImages get(int id) {
		ItemImages images = (ItemImages) cache.get(new Integer(id));
		if (images == null)
			cache.put(new Integer(id), images = new ItemImages(id));
		return images;
	}

	static void clear() {
		cache.clear();
	}

	final void draw(Graphics g, int unused, int x, int y, int anchor) {
		image.draw(0, x, y, 0, anchor, g);
	}
}
