/*
 * Offers to store an item only when the stored owner id is the local player's and ItemCatalog does
 * not report the item's category as bound. In that case a confirm dialog gets a StoreItemConfirm
 * carrying this action and the instance. Otherwise perform does nothing.
 */
package unnamed;

import main.GameCanvas;
import main.GameMidlet;

final class StoreItemAction implements Action {
    private final int ownerId;
    private final Item item;
    private final ItemInstance instance;

    StoreItemAction(PlayerMenu menu, int ownerId, Item item, ItemInstance instance) {
        this.ownerId = ownerId;
        this.item = item;
        this.instance = instance;
    }

    public final void perform() {
        if (this.ownerId == GameMidlet.player.id) {
            if (!ItemCatalog.isBound(this.item.category)) {
                GameCanvas.confirm("Bỏ vào rương ?", new StoreItemConfirm(this, this.instance));
            }
        }

    }
}
