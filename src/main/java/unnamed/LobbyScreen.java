/*
 * Moves the local player across TileMap with the arrow keys and draws the map around him.
 * keyPressed sets a target one tile away, or passes other keys to Screen. update then slides x and
 * y towards that target by the size of the velocity on each call; in state 1 it clears velocity
 * and state on arrival. paint offsets everything so the player stays at the centre of the screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/**
 * The lobby: the local player walks its map a tile a key press. A refused move may become a
 * sideways step onto the stairs (canFall). Each update moves him by his velocity towards his
 * target. The left soft key opens his player menu.
 */
final class LobbyScreen extends Screen {
	private static final LobbyScreen instance = new LobbyScreen();

	private LobbyScreen() {
		title = "Khu vui chơi";
		// SIZE * 3 / 2 = 36 is the centre of the tile in row 1, column 1.
		GameMidlet.player.setPosition(TileMap.SIZE * 3 / 2, TileMap.SIZE * 3 / 2);
	}

	static LobbyScreen getInstance() {
		return instance;
	}

	public final void keyPressed(int key) {
		Player p = GameMidlet.player;
		// An arrow becomes a one-tile step: LEFT gives dx = -24 and dy = 0.
		int dx = key == Canvas.LEFT ? -TileMap.SIZE : key == Canvas.RIGHT ? TileMap.SIZE : 0;
		int dy = key == Canvas.UP ? -TileMap.SIZE : key == Canvas.DOWN ? TileMap.SIZE : 0;
		if (dx == 0 && dy == 0) {
			// -6 is the left soft key. Any other key goes to Screen.keyPressed, so -7 goes back.
			if (key == -6)
				PlayerMenu.open();
			else
				super.keyPressed(key);
		} else if (!p.tryMove(dx, dy)) {
			// When tryMove returns false, the step is added to the target and the controller is
			// told about the direction change.
			p.targetX += dx;
			p.targetY += dy;
			GameController.getInstance().onDirectionChange();
		} else if (p.canFall(dx, dy)) {
			// Otherwise, when canFall holds, each moving axis is retargeted one tile ahead of the
			// current position: x 48 with velX 3 gives targetX 72.
			if (p.velX != 0)
				p.targetX = p.x + (p.velX > 0 ? TileMap.SIZE : -TileMap.SIZE);
			if (p.velY != 0)
				p.targetY = p.y + (p.velY > 0 ? TileMap.SIZE : -TileMap.SIZE);
		}
	}

	public final void update() {
		Player p = GameMidlet.player;
		p.x = step(p.x, p.targetX, p.velX);
		p.y = step(p.y, p.targetY, p.velY);
		// Only state 1 is reset on arrival; in any other state the velocity is kept.
		if (p.x == p.targetX && p.y == p.targetY && p.state == 1) {
			p.velX = p.velY = 0;
			p.state = 0;
		}
		p.tick();
	}

	/**
	 * Clamps at the target, so it never overshoots: from 46 to 48 with velocity -5 gives min(48,
	 * 51) = 48. A velocity of 0 leaves the position unchanged.
	 */
	private static int step(int from, int to, int velocity) {
		int v = Math.abs(velocity);
		return from < to ? Math.min(to, from + v) : Math.max(to, from - v);
	}

	public final void paint(Graphics g) {
		Player p = GameMidlet.player;
		// The camera offset puts the player mid-screen: width 240 and x 36 give ox = 84.
		int ox = GameCanvas.width / 2 - p.x, oy = GameCanvas.height / 2 - p.y;
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas.width, GameCanvas.height);
		for (int r = 0; r < TileMap.rows.length; r++) {
			for (int c = 0; c < TileMap.rows[r].length; c++) {
				int tile = TileMap.rows[r][c];
				// Floor (0) and stairs (39) get their own colours; every other value is grey.
				g.setColor(tile == 0 ? 0xA0D080 : tile == 39 ? 0xC08040 : 0x707070);
				// Each square is drawn one pixel short, so the gaps form grid lines.
				g.fillRect(ox + c * TileMap.SIZE, oy + r * TileMap.SIZE, TileMap.SIZE - 1, TileMap.SIZE - 1);
			}
		}
		// Player.draw puts the figure's bottom at y; adding half a tile puts his feet on the lower
		// edge of a tile when he stands at its centre.
		p.draw(g, p.x + ox, p.y + oy + TileMap.SIZE / 2, p.facing == Canvas.LEFT);
		g.setColor(0xD8ECFF);
		// The title bar is painted after the map and the player, so it covers them.
		g.fillRect(0, 0, GameCanvas.width, 16);
		GameCanvas.font.drawString(g, title, 4, 2, 0);
	}
}
