/*
 * Empties each vector in place through the static fields, so whatever vector a field holds now is
 * cleared; farm id, item names and levels are left as they are.
 */
package unnamed;

import main.GameMidlet;

/**
 * What the session loaded from the server: the farm's stocks and plots, the storage, the player's
 * items and the table. reset() clears it at logout.
 */
final class GameData {
	private static final GameData instance = new GameData();

	static GameData getInstance() {
		return instance;
	}

	final void reset() {
		Farm.products.removeAllElements();
		Farm.supplies.removeAllElements();
		Farm.plots.removeAllElements();
		StorageScreen.items.removeAllElements();
		GameMidlet.player.items.removeAllElements();
		RoomScreen.players.removeAllElements();
	}
}
