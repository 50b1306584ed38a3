/*
 * Parses /items.txt once, the first time the class is used. A row's first field picks a region, a
 * bound category or an item; items are keyed by code, and models are also keyed by modelId.
 * Regions keep file order, and image sets are made on first request and cached.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The items, their models and the image regions, from the shipped /items.txt. An id the catalog
 * doesn't hold is a plain item with no model.
 */
final class ItemCatalog {
	static Region[] regions;
	private static final Hashtable items = new Hashtable();
	private static final Hashtable models = new Hashtable();
	private static final Hashtable imageSets = new Hashtable();
	private static final Vector bound = new Vector();

	static {
		Vector rows = DataFile.read("/items.txt", '|');
		Vector regionList = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			String[] f = (String[]) rows.elementAt(i);
			if (f[0].equals("region")) {
				Region r = new Region();
				// A malformed number throws out of the static block, so the class fails to
				// initialise.
				r.x = Integer.parseInt(f[1]);
				r.y = Integer.parseInt(f[2]);
				r.width = Integer.parseInt(f[3]);
				r.height = Integer.parseInt(f[4]);
				regionList.addElement(r);
			} else if (f[0].equals("bound")) {
				bound.addElement(new Integer(f[1]));
			} else {
				// Any first field other than model or sprite makes a plain Item.
				Item item = f[0].equals("model") ? new ItemModel() : f[0].equals("sprite") ? new ItemSprite() : new Item();
				item.code = Short.parseShort(f[1]);
				item.category = Byte.parseByte(f[2]);
				item.modelId = Short.parseShort(f[3]);
				item.frame = Short.parseShort(f[4]);
				// The description is taken from the last field, whatever the row's length.
				item.description = f[f.length - 1];
				if (item instanceof ItemSprite)
					((ItemSprite) item).id = Short.parseShort(f[5]);
				if (item instanceof ItemModel) {
					ItemModel m = (ItemModel) item;
					m.grade = Byte.parseByte(f[5]);
					// Comma lists become arrays: "1,2,3" gives {1, 2, 3}.
					m.frames = shorts(f[6]);
					m.offsetX = shorts(f[7]);
					m.offsetY = shorts(f[8]);
					// A later model with the same modelId replaces the earlier one.
					models.put(new Integer(m.modelId), m);
				}
				items.put(new Integer(item.code), item);
			}
		}
		regions = new Region[regionList.size()];
		regionList.copyInto(regions);
	}

	private static short[] shorts(String list) {
		String[] s = DataFile.split(list, ',');
		short[] result = new short[s.length];
		for (int i = 0; i < s.length; i++)
			result[i] = Short.parseShort(s[i]);
		return result;
	}

	static Item getItem(int id) {
		Item item = (Item) items.get(new Integer(id));
		if (item == null) {
			item = new Item();
			// An unknown id gets a fresh, uncached Item on each call, with modelId -2.
			item.code = (short) id;
		}
		return item;
	}

	static ItemModel getModel(int id) {
		return (ItemModel) models.get(new Integer(id));
	}

	/** An item's image set; the art is missing, so it is a row of placeholder boxes. */
	static ImageSet getImageSet(int id) {
		ImageSet set = (ImageSet) imageSets.get(new Integer(id));
		// The colour depends only on id, so an id keeps its colour; each set is 4 frames of
		// 16*scale pixels.
		if (set == null)
			imageSets.put(new Integer(id), set = new ImageSet(4, 16 * ScreenInfo.scale, 0x3050C0 + (id * 0x2F1B3D & 0x7F7F7F)));
		return set;
	}

	/** Items of a bound category can't go into the chest. */
	static boolean isBound(int category) {
		return bound.contains(new Integer(category));
	}
}
