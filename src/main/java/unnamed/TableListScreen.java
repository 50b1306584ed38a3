/*
 * One shared screen. setItems titles it with roomId and rebuilds the lines: table 4 with 2 of 4
 * seats, locked, not playing, with betText "100$" reads "Bàn 4: 2/4 [khóa] 100$". mode is static,
 * so it outlives each list.
 */
package unnamed;

import java.util.Vector;

/**
 * A room's tables, one a line: players of capacity, locked and playing marks, the bet. mode, set
 * by ModeScreen, chooses the next table's mode (0: 60, else 61).
 */
final class TableListScreen extends Screen {
	private static final TableListScreen instance = new TableListScreen();
	static int mode;
	byte roomId;

	static TableListScreen getInstance() {
		return instance;
	}

	final void setItems(Vector tables) {
		title = "Phòng " + roomId;
		lines.removeAllElements();
		for (int i = 0; i < tables.size(); i++) {
			TableInfo t = (TableInfo) tables.elementAt(i);
			lines.addElement("Bàn " + t.id + ": " + t.playerCount + "/" + t.capacity + (t.locked ? " [khóa]" : "")
					+ (t.playing ? " [đang chơi]" : "") + " " + t.betText);
		}
	}
}
