/*
 * Keeps the image the server sent and draws all of it, anchored at bottom centre on (x, y). The
 * transform is Mover.MIRROR exactly when direction equals Canvas.LEFT.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The farm's pet, drawn from the image the server sent; mirrored when its owner faces left.
 */
final class Pet {
	private final Image image;

	Pet(Image image) {
		this.image = image;
	}

	final void draw(Graphics g, int x, int y, int direction) {
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), direction == Canvas.LEFT ? Mover.MIRROR : 0, x, y,
				Graphics.BOTTOM | Graphics.HCENTER);
	}
}
