/*
 * A storage menu entry that draws the image for its stock's item id centred in an inventory cell.
 * While details are shown and it is the selected entry, it replaces the shared info panel text
 * with the stock's name and quantity.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Storage entry tied to the Stock at index in StorageScreen items, looked up once when built.
 */
final class InventoryItem extends MenuItem {
  private final int index;
  private Stock item;

  InventoryItem(StorageScreen screen, String label, Action action, int index) {
    super(label, action);
    this.index = index;
    // The element is fetched once here, so index must be inside the list, and replacing that slot
    // later does not change this entry.
    this.item = (Stock) StorageScreen.getItems().elementAt(index);
  }

    public final void paintIcon(Graphics graphics, int x, int y) {
      ItemImages.get(this.item.itemId).draw(graphics, 7, x + InventoryScreen.cellSize / 2, y + InventoryScreen.cellSize / 2, 3);
    }

    public final void update() {
      // Storage entries are matched to selectedIndex without any shift, unlike plant entries,
      // which come after them.
      if (InventoryScreen.showingDetails && this.index == InventoryScreen.selectedIndex) {
        InventoryScreen.clearInfo();
        InventoryScreen.addInfoLine(this.item.name);
      InventoryScreen.addInfoLine("Số lượng: " + this.item.quantity);
      }
    }
  }
