/*
 * Drives the farm's message handling and menus through GameTest's helpers. handle delivers a
 * message with the given command and fields, key presses a key, and sent returns the next frame
 * the client wrote, as the command and the body in hex. load builds the shared farm state that
 * most tests start from. Each test then checks where the messages landed or what the client sent
 * back.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class FarmTest extends GameTest {
	/** Item names, levels, the farm (5, 150 experience, plots at stages 1 and 7), supplies, a plot to care for. */
	static void load() throws Exception {
		// Names for item ids 12, 13 and 20, which later menus and stock lines show.
		handle(-46, (short) 12, "Thuốc diệt cỏ");
		handle(-46, (short) 13, "Thuốc trừ sâu");
		handle(-46, (short) 20, "Bắp");
		handle(-43, (short) 2, "Mầm", 0, 100, "Nông dân", 100, 1000);
		handle(-65, (byte) 5, 150, (short) 2, (byte) 1, (byte) 7, (byte) 2, (short) 1, (short) 30, (byte) 3, (byte) 4, (byte) 0,
				(short) 1, (short) 20, (short) 8);
		// Stock: item 12 five times and item 13 three times; the menu test expects the 5 to be
		// flagged as running low.
		handle(54, (byte) 0, (short) 2, (short) 12, (short) 5, (short) 13, (short) 3);
		// Account 1 gets id 42 and balance 7000, asserted below.
		handle(55, (byte) 0, (byte) 1, 42, 7000);
		handle(77, (byte) 1, (byte) 0, (byte) -1, 9, (byte) 2);
	}

	@Test
	public void farmMessagesLandWhereTheFarmShowsThem() throws Exception {
		load();
		Farm farm = Farm.getInstance();
		// Handling the farm message also switches to FarmScreen.
		assertSame(FarmScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals(5, Farm.farmId);
		assertEquals("Nông dân", farm.levelName());
		assertEquals(7, ((Plot) Farm.plots.elementAt(1)).growthStage);
		assertEquals(-1, ((Plot) Farm.plots.elementAt(0)).state);
		assertEquals("Bắp", ((Stock) Farm.products.elementAt(0)).name);
		assertEquals(42, farm.accountIds[1]);
		assertEquals(7000, GameMidlet.player.accounts[1]);
		// Two object messages; the asserts below pin the x each object ends up with in the objects
		// list.
		handle(-74, (short) 31, (byte) 1, (byte) 2);
		handle(-66, (short) 30, (byte) 5, (byte) 6);
		assertEquals(24, ((MapObject) farm.objects.elementAt(1)).x);
		assertEquals(5, ((MapObject) farm.objects.elementAt(0)).x);
		// A friends message, then a status update that sets friend index 1 online.
		handle(-67, (byte) 1, (short) 2, 11, (byte) 1, 12, (byte) 0);
		handle(-67, (byte) 0, (short) 12, (byte) 1);
		assertEquals(1, ((Friend) farm.friends.elementAt(1)).onlineStatus);
		handle(51, "Chào nông trại");
		assertEquals("Chào nông trại", FarmScreen.message);
		// Storage gets three of item 1, and a gift with note "Quà" goes into the local player's
		// items.
		handle(76, (byte) 1, (short) 1, (short) 20, (short) 3);
		handle(54, (byte) 2, (short) 1, (short) 3, (byte) 40, "Quà");
		assertEquals(3, ((Stock) StorageScreen.items.elementAt(0)).quantity);
		assertEquals("Quà", ((ItemInstance) GameMidlet.player.items.elementAt(0)).note);
	}

	@Test
	public void petImageIsTakenUnlessItsLengthIsNegativeOrTooLong() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 8 by 8 PNG, so the pet image can be decoded.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		Farm.getInstance().pet = null;
		// A length of -1, then a length one byte past the data sent; neither sets the pet.
		handle(-73, (short) 1, -1);
		handle(-73, (short) 1, png.size() + 1, png.toByteArray());
		assertNull(Farm.getInstance().pet);
		// Only the exact length sets the pet.
		handle(-73, (short) 1, png.size(), png.toByteArray());
		assertNotNull(Farm.getInstance().pet);
	}

	@Test
	public void passwordPromptSendsTheTypedTextWithTheCode() throws Exception {
		// Code 77 opens the password prompt.
		handle(-75, 77);
		InputDialog input = GameCanvas.inputDialog;
		assertSame(input, GameCanvas.dialog);
		assertEquals("Đặt mật khẩu", input.box.getTitle());
		input.box.setString("ab");
		// Pressing OK closes the dialog and sends the typed text.
		input.commandAction(input.ok, input.box);
		assertNull(GameCanvas.dialog);
		// 0000004d is 77, 0002 is the UTF length of "ab" and 6162 its bytes.
		assertEquals("-75:0000004d00026162", sent());
	}

	@Test
	public void farmMenuLeadsWhereMenuBuilderSays() throws Exception {
		load();
		// The left soft key opens the farm menu with 7 entries.
		key(-6);
		assertEquals(7, GameCanvas.menu.items.size());
		assertEquals("Thuốc diệt cỏ (5) (Sắp hết)", LogoutAction.menuTexts[7][0]);
		assertEquals("Bắp (8) (Sắp hết)", LogoutAction.menuTexts[6][0]);
		// FIRE opens the first entry's submenu, whose sixth entry is "Trở lại".
		key(Canvas.FIRE);
		assertEquals("Trở lại", ((MenuItem) GameCanvas.menu.items.elementAt(5)).label);
		key(-7);
		// From the main farm menu again, down three, FIRE, down, FIRE reaches the dialog for
		// menuTexts[9].
		for (int i = 0; i < 3; i++)
			key(Canvas.DOWN);
		key(Canvas.FIRE);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		assertEquals(LogoutAction.menuTexts[9][1], StartTest.dialogText());
		key(Canvas.FIRE);
	}

	@Test
	public void quickCareUsesHerbicideThenPesticideAndStopsOnAnEmptyStock() throws Exception {
		load();
		key(-6);
		// Two FIREs run quick care, which sends -64 for farm 5 with item 12 (0c), then item 13
		// (0d).
		key(Canvas.FIRE);
		key(Canvas.FIRE);
		assertEquals("-64:0000000500000c", sent());
		assertEquals("-64:0000000500000d", sent());
		// This stock update leaves item 12 at 0, so running quick care again stops with the
		// out-of-stock dialog.
		handle(54, (byte) 0, (short) 1, (short) 12, (short) 0);
		new MenuBuilder(Farm.getInstance(), 2, 0).perform();
		assertEquals("Hết Thuốc diệt cỏ. Bạn hãy ra cửa hàng mua thêm.", StartTest.dialogText());
		GameCanvas.closeDialog();
	}

	@Test
	public void logoutAsksThenTearsDownTheSession() throws Exception {
		load();
		GameCanvas.messages.addElement("chat");
		new MenuBuilder(Farm.getInstance(), 1, 5).perform();
		assertEquals("Bạn muốn đăng xuất?", StartTest.dialogText());
		// -7 declines, so the state stays 0.
		key(-7);
		assertEquals(0, GameMidlet.state);
		new MenuBuilder(Farm.getInstance(), 1, 5).perform();
		// FIRE confirms: state 8, the listener cleared, end of stream at the server, the local
		// lists emptied and the view disabled.
		key(Canvas.FIRE);
		assertEquals(8, GameMidlet.state);
		assertNull(GameService.getInstance().listener);
		assertEquals(-1, fromClient.read());
		assertEquals(0, Farm.products.size() + GameMidlet.player.items.size() + GameCanvas.messages.size());
		assertFalse(GameView.getInstance().enabled);
		// Restores the state, the view, the handler and a fresh connection to the test server for
		// the tests that follow.
		GameMidlet.state = 0;
		GameView.getInstance().enabled = true;
		FarmPacketHandler.register();
		NetworkSession.getInstance().connect("socket://localhost:" + server.getLocalPort());
		accept();
	}

	@Test
	public void leaveGoesBackFromTheFarm() throws Exception {
		// The main screen is shown first so that going back has a screen to return to.
		mainScreen.show();
		load();
		// Entry 6 of menu 1 leaves the farm, which returns to the main screen.
		new MenuBuilder(Farm.getInstance(), 1, 6).perform();
		assertSame(mainScreen, GameCanvas.currentScreen);
	}
}
