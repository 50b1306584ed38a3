/*
 * One Action class plays three roles, chosen by its fields. With inventory set it opens the
 * inventory grid; with an item it offers actions for that held item; otherwise it lists the
 * player's top-level entries. Each entry wraps another PlayerMenu or an action object and goes to
 * the shared GameCanvas.menu with back mode 0.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;
import main.GameMidlet;

/**
 * A player's menu: his inventory, "Kết bạn" for another player, and "Về trang chính". With an item,
 * the menu of that inventory slot: discard (own items) and store.
 */
final class PlayerMenu implements Action {
	private final Player player;
	private final Item item;
	private final ItemInstance instance;
	/**
	 * True only for the "Túi đồ" entry and the grid's own action; it is checked before item.
	 */
	private final boolean inventory;

	PlayerMenu(Player player) {
		this(player, null, null, false);
	}

	private PlayerMenu(Player player, Item item, ItemInstance instance, boolean inventory) {
		this.player = player;
		this.item = item;
		this.instance = instance;
		this.inventory = inventory;
	}

	static void open() {
		new PlayerMenu(GameMidlet.player).perform();
	}

	public final void perform() {
		if (inventory) {
			showInventory(player, GameMidlet.stats);
			return;
		}
		Vector entries = new Vector();
		if (item != null) {
			// Discard is offered only when the player is the local one, compared by reference; the
			// store entry is added for any player.
			if (player == GameMidlet.player)
				entries.addElement(new MenuItem("Bỏ đi", new DiscardItemAction(this, item, instance)));
			entries.addElement(new MenuItem("Cất vào rương", new StoreItemAction(this, player.id, item, instance)));
		} else {
			entries.addElement(new MenuItem("Túi đồ", new PlayerMenu(player, null, null, true)));
			// Here players are compared by id, so a separate Player object for the local player
			// also gets no "Kết bạn".
			if (player.id != GameMidlet.player.id)
				entries.addElement(new MenuItem("Kết bạn", new AddFriendAction(this, player)));
			entries.addElement(new MenuItem("Về trang chính", new ReturnToMainAction(this)));
		}
		GameCanvas.menu.show(entries, 0);
	}

	/** The grid screen with the player's info panel and a slot per item. */
	final void showInventory(Player p, Stats stats) {
		InventoryScreen grid = InventoryScreen.getInstance();
		String status = "Cấp " + p.level + " - " + GameCanvas.formatMoney(p.getMoney()) + "$";
		grid.open(p.label, new PlayerMenu(p, null, null, true),
				new PlayerInfoPanel("", null, p, p == GameMidlet.player ? Farm.getInstance().pet : null, new Marquee(status)));
		for (int i = 0; i < p.items.size(); i++) {
			ItemInstance held = (ItemInstance) p.items.elementAt(i);
			Item it = ItemCatalog.getItem(held.itemId);
			// Each slot's action is an item PlayerMenu for that exact held instance, and i is its
			// slot index in items order.
			grid.cells.addElement(new InventorySlot(this, "", new PlayerMenu(p, it, held, false), it, held, i));
		}
		grid.show();
	}
}
