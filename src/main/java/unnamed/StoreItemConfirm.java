/*
 * Ignores its parent. perform sends the drop for the instance's item id, removes that same
 * instance from the local player's items and refreshes the shared inventory grid.
 */
package unnamed;

import main.GameMidlet;

/**
 * Puts the item into the chest: sends it (dropItem to 1), removes it locally and refreshes.
 */
final class StoreItemConfirm implements Action {
	private final ItemInstance instance;

	StoreItemConfirm(StoreItemAction parent, ItemInstance instance) {
		this.instance = instance;
	}

	public final void perform() {
		GameService.getInstance().dropItem(instance.itemId, 1);
		GameMidlet.player.items.removeElement(instance);
		InventoryScreen.getInstance().refresh();
	}
}
