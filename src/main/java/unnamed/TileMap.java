/*
 * Parses the map once in the static initializer, one int per space-separated token, row by row, so
 * rows may differ in length. getTile turns pixels into tiles by dividing by SIZE: (50, 30) reads
 * row 1, column 2.
 */
package unnamed;

import java.util.Vector;

/**
 * The lobby's map, from the shipped /lobby.map: 24-pixel tiles, 0 floor, 1 wall, 39 stairs. Floor
 * and stairs are walkable; outside the map the tile is -1.
 */
final class TileMap {
	static final int SIZE = 24;
	static final int[][] rows;

	static {
		Vector lines = DataFile.read("/lobby.map", ' ');
		rows = new int[lines.size()][];
		for (int r = 0; r < rows.length; r++) {
			String[] line = (String[]) lines.elementAt(r);
			rows[r] = new int[line.length];
			for (int c = 0; c < line.length; c++)
				rows[r][c] = Integer.parseInt(line[c]);
		}
	}

	static int getTile(int x, int y) {
		// Negative coordinates are checked first because -10 / 24 truncates to 0 and would
		// otherwise read tile 0.
		if (x < 0 || y < 0 || y / SIZE >= rows.length || x / SIZE >= rows[y / SIZE].length)
			return -1;
		return rows[y / SIZE][x / SIZE];
	}

	static boolean isWalkable(int x, int y) {
		int tile = getTile(x, y);
		return tile == 0 || tile == 39;
	}
}
