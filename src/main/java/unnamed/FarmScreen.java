/*
 * Rebuilds the title and status lines from Farm on every paint and lets Screen draw them, then
 * draws the plots, map objects, pet and message line on top. It only reads shared state, which
 * packet handling writes.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The farm: its level, the pet's health, the friends, the plots (growth stage), the map objects,
 * the pet and the server's message (51). The left soft key opens the farm menu, the right one the
 * storage.
 */
final class FarmScreen extends Screen {
	private static final FarmScreen instance = new FarmScreen();
	static String message = "";

	static FarmScreen getInstance() {
		return instance;
	}

	static void reset() {
		message = "";
	}

	static void handleMessage(Message m) throws IOException {
		message = m.reader().readUTF();
	}

	public final void paint(Graphics g) {
		Farm farm = Farm.getInstance();
		int online = 0, s = ScreenInfo.scale;
		for (int i = 0; i < farm.friends.size(); i++)
			if (((Friend) farm.friends.elementAt(i)).onlineStatus != 0)
				online++;
		title = "Nông trại " + Farm.farmId + " - " + farm.levelName();
		lines.removeAllElements();
		// Health 0 to 4 picks a text from LogoutAction.menuTexts[5]; other values add no line.
		if (farm.petHealth >= 0 && farm.petHealth < 5)
			lines.addElement(LogoutAction.menuTexts[5][farm.petHealth]);
		lines.addElement("Bạn bè: " + farm.friends.size() + " (" + online + " trực tuyến)");
		super.paint(g);
		for (int i = 0; i < Farm.plots.size(); i++) {
			g.setColor(0x996633);
			// Plots are 20*s squares 22*s apart: at scale 1, plot 2 sits at x 48, y 52.
			g.fillRect(4 + i * 22 * s, 52 * s, 20 * s, 20 * s);
			GameCanvas.font.drawString(g, "" + ((Plot) Farm.plots.elementAt(i)).growthStage, 8 + i * 22 * s, 54 * s, 0);
		}
		for (int i = 0; i < farm.objects.size(); i++) {
			// Object positions are already pixels and are drawn below an 80*s offset, with the
			// image ItemImages holds for the type.
			MapObject o = (MapObject) farm.objects.elementAt(i);
			ItemImages.get(o.typeId).draw(g, 0, o.x, 80 * s + o.y, 0);
		}
		if (farm.pet != null)
			farm.pet.draw(g, GameCanvas.width - 20, GameCanvas.height - 16, 0);
		GameCanvas.font.drawString(g, message, 4, GameCanvas.height - 16, 0);
	}

	public final void keyPressed(int key) {
		// Only the soft keys act here; every other key is dropped rather than passed to Screen.
		if (key == -6)
			new MenuBuilder(Farm.getInstance()).buildMenu(0, 1, 0);
		else if (key == -7)
			new StorageScreen().perform();
	}
}
