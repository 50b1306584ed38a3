/*
 * Only wear and note can change after creation.
 */
package unnamed;

/**
 * An item a player holds: its catalog id, its wear in percent and a note ("" when none).
 */
final class ItemInstance {
	final short itemId;
	int wear;
	String note = "";

	ItemInstance(short itemId) {
		this.itemId = itemId;
	}
}
