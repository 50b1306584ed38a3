/*
 * Asks the user to confirm discarding one inventory item. The confirm dialog gets a
 * DiscardItemConfirm holding this action, the item and its instance, and that object carries out
 * the discard.
 */
package unnamed;

import main.GameCanvas;

final class DiscardItemAction implements Action {
    final PlayerMenu menu;
    private final Item item;
    private final ItemInstance instance;

    DiscardItemAction(PlayerMenu menu, Item item, ItemInstance instance) {
        this.menu = menu;
        this.item = item;
        this.instance = instance;
    }

    public final void perform() {
        GameCanvas.confirm("Bỏ món đồ này ?", new DiscardItemConfirm(this, this.item, this.instance));
    }
}
