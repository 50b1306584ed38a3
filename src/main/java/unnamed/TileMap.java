package unnamed;

import java.util.Vector;

/**
 * The lobby's map, from the shipped /lobby.map: 24-pixel tiles, 0 floor, 1 wall, 39 stairs. Floor
 * and stairs are walkable; outside the map the tile is -1.
 */
final class TileMap {
	static final int SIZE = 24;
	static final Vector rows = DataFile.read("/lobby.map", ' ');

	static int getTile(int x, int y) {
		if (x < 0 || y < 0 || y / SIZE >= rows.size())
			return -1;
		String[] row = (String[]) rows.elementAt(y / SIZE);
		return x / SIZE < row.length ? Integer.parseInt(row[x / SIZE]) : -1;
	}

	static boolean isWalkable(int x, int y) {
		int tile = getTile(x, y);
		return tile == 0 || tile == 39;
	}
}
