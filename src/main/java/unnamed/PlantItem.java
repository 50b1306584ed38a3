package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;
import main.GameScreen;

/**
 * Storage entry for a plant. Plant entries follow the item entries in the grid, so its grid
 * position is items.size() + index.
 */
final class PlantItem extends MenuItem {
  private final PlantType plant;
  private final int index;
  private final ItemSlot item;

  PlantItem(StorageScreen screen, String label, Action action, PlantType plant, int index, ItemSlot item) {
    super(label, action);
    this.plant = plant;
    this.index = index;
    this.item = item;
  }

  @Override
  public final void paintIcon(Graphics graphics, int x, int y) {
      this.plant.draw(graphics, x + ItemGrid.cellSize / 2, y + ItemGrid.cellSize / 2, 0, 3);
  }

  @Override
  public final void update() {
      // Selection is shifted by the item count, so with 5 items a selectedIndex of 7 selects plant
      // index 2.
      if (ItemGrid.showInfo && this.index == ItemGrid.selectedIndex - StorageScreen.items.size()) {
        ItemGrid.clearInfo();
        ItemGrid.addInfo(this.plant.name);
        ItemGrid.addInfo(new StringBuffer().append("Số lượng: ").append(this.item.quantity).toString());
        // Also shows the balance from account.balances[1], formatted and followed by "$".
        ItemGrid.addInfo(new StringBuffer().append("TK Nông trại: ").append(GameScreen.formatNumber(GameMidlet.account.balances[1])).append("$").toString());
      }
  }
}
