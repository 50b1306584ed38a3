package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Storage entry tied to the ItemSlot at index in StorageScreen items, looked up once when built.
 */
final class InventoryItem extends MenuItem {
  private final int index;
  private ItemSlot item;

  InventoryItem(StorageScreen screen, String label, Action action, int index) {
    super(label, action);
    this.index = index;
    this.item = (ItemSlot) StorageScreen.getItems().elementAt(index);
  }

    public final void paintIcon(Graphics graphics, int x, int y) {
      // The icon is centred in its cell, so cellSize 24 draws at x + 12, y + 12.
      ItemImages.get(this.item.typeId).draw(graphics, 7, x + ItemGrid.cellSize / 2, y + ItemGrid.cellSize / 2, 3);
    }

    public final void update() {
      // The info panel is refilled only while shown and this entry is selected.
      if (ItemGrid.showInfo && this.index == ItemGrid.selectedIndex) {
        ItemGrid.clearInfo();
        ItemGrid.addInfo(this.item.name);
      ItemGrid.addInfo(new StringBuffer().append("Số lượng: ").append(this.item.quantity).toString());
      }
    }
  }
