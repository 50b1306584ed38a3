/*
 * One shared screen. setItems replaces every text line with one line per RoomInfo: room 2 with 3
 * players and status 0 reads "Phòng 2: 3 người, trạng thái 0".
 */
package unnamed;

import java.util.Vector;

/**
 * The rooms, one a line: id, players, status.
 */
final class RoomListScreen extends Screen {
	private static final RoomListScreen instance = new RoomListScreen();

	private RoomListScreen() {
		title = "Danh sách phòng";
	}

	static RoomListScreen getInstance() {
		return instance;
	}

	final void setItems(Vector rooms) {
		lines.removeAllElements();
		for (int i = 0; i < rooms.size(); i++) {
			RoomInfo room = (RoomInfo) rooms.elementAt(i);
			lines.addElement("Phòng " + room.id + ": " + room.playerCount + " người, trạng thái " + room.status);
		}
	}
}
