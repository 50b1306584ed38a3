/*
 * Horizontal motion wins: any non-zero velX gives left or right, else a negative velY gives up,
 * and standing still faces down, so velX 0 with velY -2 gives UP.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import main.GameMidlet;

/**
 * Turns the local player to face the way he now moves (a game action: left, right, up or down).
 */
final class GameController {
	private static final GameController instance = new GameController();

	static GameController getInstance() {
		return instance;
	}

	final void onDirectionChange() {
		Player p = GameMidlet.player;
		p.facing = (byte) (p.velX < 0 ? Canvas.LEFT : p.velX > 0 ? Canvas.RIGHT : p.velY < 0 ? Canvas.UP : Canvas.DOWN);
	}
}
