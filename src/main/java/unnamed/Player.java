/*
 * Adds a player's game state to Mover: money, level, held items, readiness, avatar id and attack
 * and defense modifiers. Setters write the fields directly, and draw builds the avatar by looking
 * up each held item in ItemCatalog.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A player: the local one (GameMidlet.player) or one at the table.
 */
public final class Player extends Mover {
	private int money;
	int level;
	Vector items = new Vector();
	boolean ready;
	short avatarId;
	int attackBonus;
	int attackPercent;
	int defenseBonus;
	int defensePercent;
	/** Balances by account; the farm account is at 1; -1 when unknown. */
	int[] accounts = { -1, -1 };

	final void setName(String name) {
		// The name is stored in Mover's label, which menus and seats display.
		label = name;
	}

	final void setMoney(int money) {
		this.money = money;
	}

	final int getMoney() {
		return money;
	}

	final void setLevel(int level) {
		this.level = level;
	}

	final void addItem(ItemInstance item) {
		items.addElement(item);
	}

	/** Draws the avatar standing at (x, y): a plain figure and over it his ItemSprite items, mirrored when flip. */
	final void draw(Graphics g, int x, int y, boolean flip) {
		int s = ScreenInfo.scale, transform = flip ? MIRROR : 0;
		g.setColor(0x806040);
		// The body is 8 by 30 times scale with its bottom at y, so at scale 2 and y 100 it fills
		// rows 40 to 99.
		g.fillRect(x - 4 * s, y - 30 * s, 8 * s, 30 * s);
		for (int i = 0; i < items.size(); i++) {
			Item item = ItemCatalog.getItem(((ItemInstance) items.elementAt(i)).itemId);
			// Items that are not ItemSprite are skipped.
			if (item instanceof ItemSprite) {
				ItemSprite sprite = (ItemSprite) item;
				sprite.drawObject(g, x, y, transform, Graphics.BOTTOM | Graphics.HCENTER);
				// drawObject runs first, then drawPart for every later frame index of the sprite's
				// model, so a three-frame model also gets parts 1 and 2.
				for (int part = 1; part < ItemCatalog.getModel(sprite.modelId).frames.length; part++)
					sprite.drawPart(g, part, x, y, transform);
			}
		}
	}
}
