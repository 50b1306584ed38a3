/*
 * MenuPanel calls paintIcon with the centre of the entry's icon square; subclasses override it to
 * draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A menu or grid entry; selecting it runs its action. paintIcon and update do nothing here.
 */
class MenuItem {
	final String label;
	final Action action;

	MenuItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public void paintIcon(Graphics graphics, int x, int y) {
	}

	public void update() {
	}
}
