/*
 * Draws count square frames side by side into one new image at construction, then draws any frame
 * by its index through drawRegion.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Square frames of one size side by side in one image. The art is missing: each frame is a blank
 * placeholder box.
 */
final class ImageSet {
	final Image image;
	private final int size;

	ImageSet(int count, int size, int color) {
		this.size = size;
		image = Image.createImage(count * size, size);
		Graphics g = image.getGraphics();
		for (int i = 0; i < count; i++) {
			g.setColor(color);
			// The fill is inset by one pixel and the border is drawn size - 1 wide, so each frame
			// covers exactly size pixels; with size 16, frame 2 starts at x 32.
			g.fillRect(i * size + 1, 1, size - 2, size - 2);
			g.setColor(0);
			g.drawRect(i * size, 0, size - 1, size - 1);
		}
	}

	final void draw(int index, int x, int y, int transform, int anchor, Graphics g) {
		g.drawRegion(image, index * size, 0, size, size, transform, x, y, anchor);
	}
}
