/*
 * perform opens the shared grid titled "Kho" with itself as the grid's action. It adds an
 * InventoryItem per stored entry, then a PlantItem per Farm product, each group indexed from 0,
 * and shows the grid.
 */
package unnamed;

import java.util.Vector;

/**
 * The farm's storage in the grid screen: an entry per stored item, then one per product.
 */
final class StorageScreen implements Action {
	static Vector items = new Vector();

	static Vector getItems() {
		return items;
	}

	public final void perform() {
		InventoryScreen grid = InventoryScreen.getInstance();
		grid.open("Kho", this, null);
		for (int i = 0; i < items.size(); i++)
			grid.cells.addElement(new InventoryItem(this, "", null, i));
		for (int i = 0; i < Farm.products.size(); i++) {
			Stock stock = (Stock) Farm.products.elementAt(i);
			grid.cells.addElement(new PlantItem(this, "", null, new PlantType(stock), i, stock));
		}
		grid.show();
	}
}
