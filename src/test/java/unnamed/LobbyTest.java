/*
 * Walks the local player around the lobby with arrow keys and checks where the player ends up.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class LobbyTest extends GameTest {
	static final Player p = GameMidlet.player;

	/**
	 * One key press followed by eight update ticks. The tests expect that to finish one 24-pixel
	 * step, as in 36 to 60.
	 */
	static void walk(int key) {
		key(key);
		for (int i = 0; i < 8; i++)
			GameCanvas.currentScreen.update();
	}

	@Test
	public void lobbyOpensFromTheMainMenuWithThePlayerAtTheStart() {
		mainScreen.show();
		key(-6);
		key(Canvas.FIRE);
		assertSame(LobbyScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals(36, p.x);
		assertEquals(36, p.y);
	}

	@Test
	public void arrowsWalkOverFloorAndStopAtWalls() {
		LobbyScreen.getInstance().show();
		p.setPosition(36, 36);
		walk(Canvas.RIGHT);
		assertEquals(60, p.x);
		assertEquals(0, p.velX);
		walk(Canvas.UP);
		assertEquals(36, p.y);
		assertEquals(0, p.velY);
		p.state = -1;
		assertTrue(p.tryMove(0, 24));
		// p is GameMidlet.player, shared by every test class, so its state and position are
		// restored for the tests that follow.
		p.state = 0;
		p.setPosition(36, 36);
	}

	@Test
	public void aWallBesideTwoStairsBecomesAStepOntoThem() {
		LobbyScreen.getInstance().show();
		// From (60, 156), pressing RIGHT is expected to end at (60, 132) facing UP: x stays the
		// same and y drops by 24.
		p.setPosition(60, 156);
		walk(Canvas.RIGHT);
		assertEquals(60, p.x);
		assertEquals(132, p.y);
		assertEquals(Canvas.UP, p.facing);
		p.setPosition(36, 36);
	}
}
