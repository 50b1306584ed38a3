/*
 * Checks the main screen's menu and how the canvas routes keys to the menu and to dialogs. It also
 * provides dialogText(), which the other test classes use to read the open dialog.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class StartTest extends GameTest {
	@Test
	public void startsOnTheMainScreenWithItsIconMenu() {
		assertEquals("Trang chính", mainScreen.title);
		assertEquals(3, mainScreen.menuItems.size());
		assertTrue(mainScreen.menuItems.elementAt(2) instanceof IconMenuItem);
	}

	@Test
	public void menuChoosesWithUpDownFireAndClosesThroughResetAction() {
		mainScreen.show();
		key(-6);
		assertTrue(GameCanvas.menu.visible);
		key(Canvas.UP);
		key(Canvas.FIRE);
		assertFalse(GameCanvas.menu.visible);
		assertEquals("Bạn muốn đăng xuất?", dialogText());
		// The right soft key cancels the logout dialog: the dialog closes and GameMidlet.state
		// stays 0.
		key(-7);
		assertNull(GameCanvas.dialog);
		assertEquals(0, GameMidlet.state);

		// A one-element array lets the lambda change the count.
		int[] closed = { 0 };
		MenuPanel.onClose = () -> closed[0]++;
		key(-6);
		key(-7);
		// Cleared again so the hook cannot fire in later tests.
		MenuPanel.onClose = null;
		assertFalse(GameCanvas.menu.visible || GameCanvas.menu.active);
		assertEquals(1, closed[0]);
	}

	@Test
	public void confirmRunsItsActionOnOkOnlyAndAlertRunsItsOnAnyKey() {
		int[] runs = { 0 };
		GameCanvas.confirm("?", () -> runs[0]++);
		// LEFT is not expected to answer the first confirm, and -7 cancels it without running the
		// action. FIRE then runs the second confirm's action once. The alert closes on DOWN and
		// adds 10, giving 11.
		key(Canvas.LEFT);
		key(-7);
		GameCanvas.confirm("?", () -> runs[0]++);
		key(Canvas.FIRE);
		assertEquals(1, runs[0]);
		GameCanvas.alert("!", () -> runs[0] += 10);
		assertEquals("!", dialogText());
		key(Canvas.DOWN);
		assertNull(GameCanvas.dialog);
		assertEquals(11, runs[0]);
	}

	static String dialogText() {
		return GameCanvas.dialog == null ? null : GameCanvas.dialog.text;
	}
}
