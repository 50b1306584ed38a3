/*
 * A menu entry for a plant kind held in storage. It draws the plant unflipped and centred in an
 * inventory cell. While details are shown and it is the selected entry, it fills the info panel
 * with the plant name, the stock quantity and a farm account balance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.GameMidlet;
import main.GameCanvas;

final class PlantItem extends MenuItem {
  private final PlantType plant;
  private final int index;
  private final Stock item;

  PlantItem(StorageScreen screen, String label, Action action, PlantType plant, int index, Stock item) {
    super(label, action);
    this.plant = plant;
    this.index = index;
    this.item = item;
  }

  @Override
  public final void paintIcon(Graphics graphics, int x, int y) {
      this.plant.draw(graphics, x + InventoryScreen.cellSize / 2, y + InventoryScreen.cellSize / 2, Sprite.TRANS_NONE, 3);
  }

  @Override
  public final void update() {
      // Plant entries come after the storage items, so index 0 matches a selectedIndex equal to
      // items.size(), which is 5 when five items are stored.
      if (InventoryScreen.showingDetails && this.index == InventoryScreen.selectedIndex - StorageScreen.items.size()) {
        InventoryScreen.clearInfo();
        InventoryScreen.addInfoLine(this.plant.name);
        InventoryScreen.addInfoLine("Số lượng: " + this.item.quantity);
        // Also shows the balance from player.accounts[1], formatted and followed by "$".
        InventoryScreen.addInfoLine("TK Nông trại: " + GameCanvas.formatMoney(GameMidlet.player.accounts[1]) + "$");
      }
  }
}
