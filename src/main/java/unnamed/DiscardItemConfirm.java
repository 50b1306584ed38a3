/*
 * Carries out a confirmed discard. It sends a drop for the item's code to the game service and
 * removes the instance from the local player's item list. It then refreshes the inventory screen
 * and reopens the inventory menu through the parent action's menu.
 */
package unnamed;

import main.GameMidlet;

final class DiscardItemConfirm implements Action {
    private DiscardItemAction parent;
    private final Item item;
    private final ItemInstance instance;

    DiscardItemConfirm(DiscardItemAction parent, Item item, ItemInstance instance) {
        this.parent = parent;
        this.item = item;
        this.instance = instance;
    }

    public final void perform() {
        GameService.getInstance().dropItem(this.item.code, 0);
        GameMidlet.player.items.removeElement(this.instance);
        InventoryScreen.getInstance().refresh();
        this.parent.menu.showInventory(GameMidlet.player, GameMidlet.stats);
    }
}
