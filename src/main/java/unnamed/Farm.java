/*
 * One shared farm filled by FarmPacketHandler. load replaces the plots, objects and products and
 * shows FarmScreen, and later messages add or move objects and set the pet image, friends, item
 * names and levels. GameService.readList copies an item's name when it reads a stock, so a name
 * text that arrives after a list doesn't rename it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

/**
 * The farm the server loaded; stubs/README.md says which message fills which value. The stocks,
 * plots and farm id are static, as the farm menu reads them.
 */
final class Farm {
	private static final Farm instance = new Farm();
	static Vector products = new Vector();
	static Vector supplies = new Vector();
	static Vector plots = new Vector();
	static int farmId;
	private static final Hashtable itemInfo = new Hashtable();
	/**
	 * Two account slots, -1 until an update message of kind 0 sets them.
	 */
	int[] accountIds = { -1, -1 };
	int experience;
	byte petHealth;
	Vector objects = new Vector();
	Vector friends = new Vector();
	LevelInfo[] levels = new LevelInfo[0];
	Pet pet;

	static Farm getInstance() {
		return instance;
	}

	/** A farm item's name, "" until a text (-46) names it. */
	static ItemInfo getItemInfo(int id) {
		// Creating the entry on first lookup means a later setText renames the same object earlier
		// callers got.
		ItemInfo info = (ItemInfo) itemInfo.get(new Integer(id));
		if (info == null) {
			info = new ItemInfo();
			info.name = "";
			itemInfo.put(new Integer(id), info);
		}
		return info;
	}

	static void leave() {
		GameCanvas.goBack();
	}

	final void load(byte farm, int experience, short[] growthStages, byte petHealth, Vector objects, Vector products) {
		farmId = farm;
		this.experience = experience;
		// Plots are rebuilt, one per growth stage, so their state and owner stay default until an
		// update message of kind 1 arrives.
		plots.removeAllElements();
		for (int i = 0; i < growthStages.length; i++) {
			Plot plot = new Plot();
			plot.growthStage = (byte) growthStages[i];
			plots.addElement(plot);
		}
		this.petHealth = petHealth;
		this.objects = objects;
		Farm.products = products;
		FarmScreen.getInstance().show();
	}

	final void addObject(MapObject o) {
		objects.addElement(o);
	}

	/** Moves the objects of that type to the position given. */
	final void updateObject(MapObject moved) {
		for (int i = 0; i < objects.size(); i++) {
			MapObject o = (MapObject) objects.elementAt(i);
			if (o.typeId == moved.typeId) {
				o.x = moved.x;
				o.y = moved.y;
			}
		}
	}

	final void setImage(byte[] png, short petId) {
		pet = new Pet(Image.createImage(png, 0, png.length));
	}

	/** A list replaces the friends; otherwise friend id gets the status. */
	final void updateFriends(byte hasList, byte status, short id, Vector list) {
		// With no list, only friends whose id matches get the status; an unknown id changes
		// nothing.
		if (list != null)
			friends = list;
		for (int i = 0; list == null && i < friends.size(); i++)
			if (((Friend) friends.elementAt(i)).id == id)
				((Friend) friends.elementAt(i)).onlineStatus = status;
	}

	final void setText(short index, String text) {
		getItemInfo(index).name = text;
	}

	final void setLevels(LevelInfo[] levels) {
		this.levels = levels;
	}

	/** The name of the level whose range holds the farm's experience. */
	final String levelName() {
		// from is inclusive and to exclusive: with a level from 0 to 100, experience 100 belongs
		// to the next level, and when no level matches the result is "".
		for (int i = 0; i < levels.length; i++)
			if (levels[i].from <= experience && experience < levels[i].to)
				return levels[i].name;
		return "";
	}
}
