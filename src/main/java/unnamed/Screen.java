/*
 * Subclasses override update, paint and keyPressed. show makes a screen current through
 * GameCanvas.setScreen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Base of every screen: a title and text lines. The left soft key opens its menuItems in
 * GameCanvas.menu; the right soft key goes back.
 */
public class Screen {
	public String title = "";
	public Vector lines = new Vector();
	public Vector menuItems = new Vector();

	public void show() {
		GameCanvas.setScreen(this);
	}

	public void update() {
	}

	public void paint(Graphics g) {
		g.setColor(0xD8ECFF);
		g.fillRect(0, 0, GameCanvas.width, GameCanvas.height);
		GameCanvas.font.drawString(g, title, 4, 2, 0);
		for (int i = 0; i < lines.size(); i++)
			GameCanvas.font.drawString(g, (String) lines.elementAt(i), 4, 20 + i * 14 * ScreenInfo.scale, 0);
	}

	public void keyPressed(int key) {
		// When menuItems is empty, the left soft key does nothing.
		if (key == -6 && menuItems.size() > 0)
			GameCanvas.menu.show(menuItems, 0);
		else if (key == -7)
			GameCanvas.goBack();
	}
}
