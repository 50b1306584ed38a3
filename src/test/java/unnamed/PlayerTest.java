/*
 * Drives the inventory, storage, chat and table menus with key presses. Details are read from
 * InventoryScreen.info, which is only filled once the current screen has been painted. Frames the
 * actions send are then read back with sent().
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class PlayerTest extends GameTest {
	/** The local player's inventory with a can (3, wear 40) and a shirt (sprite 1), from the main menu. */
	static void openInventory() {
		// The shared player's items are cleared so each test starts with exactly these two.
		GameMidlet.player.items.removeAllElements();
		GameMidlet.player.addItem(new ItemInstance((short) 3));
		GameMidlet.player.addItem(new ItemInstance((short) 1));
		((ItemInstance) GameMidlet.player.items.elementAt(0)).wear = 40;
		mainScreen.show();
		key(-6);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		key(Canvas.FIRE);
	}

	static String info() {
		GameCanvas.currentScreen.update();
		StringBuffer s = new StringBuffer();
		// Painting onto an off-screen image the size of the canvas fills InventoryScreen.info;
		// update() runs first so the selection change is applied.
		GameCanvas.currentScreen.paint(Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
		for (int i = 0; i < InventoryScreen.info.size(); i++)
			s.append(InventoryScreen.info.elementAt(i)).append('|');
		return s.toString();
	}

	@Test
	public void inventoryShowsASlotPerItemAndTheSelectedOnesDetails() {
		openInventory();
		assertSame(InventoryScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals(2, InventoryScreen.getInstance().cells.size());
		assertEquals("Độ bền: 60%|Bình nước tưới cây|", info());
		key(Canvas.RIGHT);
		assertEquals("Độ bền: 100%|Áo vải xanh|Phẩm chất: 2|", info());
	}

	@Test
	public void discardSendsTheDropAndTheInventoryNoLongerListsIt() throws Exception {
		openInventory();
		key(Canvas.FIRE);
		key(Canvas.FIRE);
		assertEquals("Bỏ món đồ này ?", StartTest.dialogText());
		key(Canvas.FIRE);
		// Same command and short 3 as dropItem(3, 1) in NetworkTest, but here the last byte is 0.
		assertEquals("53:000300", sent());
		assertEquals(1, InventoryScreen.getInstance().cells.size());
	}

	@Test
	public void storeAsksForTheOwnersUnboundItemsOnly() throws Exception {
		openInventory();
		Item bound = ItemCatalog.getItem(4);
		// The first action stores for the local player's own id, the second for id 99. Neither may
		// open a dialog.
		new StoreItemAction(null, GameMidlet.player.id, bound, new ItemInstance((short) 4)).perform();
		new StoreItemAction(null, 99, ItemCatalog.getItem(1), new ItemInstance((short) 1)).perform();
		assertNull(GameCanvas.dialog);
		key(Canvas.RIGHT);
		key(Canvas.FIRE);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		assertEquals("Bỏ vào rương ?", StartTest.dialogText());
		key(Canvas.FIRE);
		// Command 53 again, with short 1 and byte 1 this time. Afterwards only one item is left,
		// in both the player's list and the screen's cells.
		assertEquals("53:000101", sent());
		assertEquals(1, GameMidlet.player.items.size());
		assertEquals(1, InventoryScreen.getInstance().cells.size());
	}

	@Test
	public void addFriendSendsClosesTheChatAndReturns() throws Exception {
		TableTest.enter();
		// Command 9 for room 1, table 2 from player 7, the same table TableTest.enter() seats the
		// player at, so the chat panel opens.
		handle(9, (byte) 1, (byte) 2, 7, "Chào");
		assertNotNull(ChatPanel.instance);
		key(-6);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		// The same layout as addFriend(5, true): int 7, then true.
		assertEquals("40:0000000701", sent());
		assertNull(ChatPanel.instance);
		assertEquals(0, GameCanvas.messages.size());
		assertSame(RoomScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals("Kết bạn với Chủ.", StartTest.dialogText());
		GameCanvas.closeDialog();
	}

	@Test
	public void returnToMainActsOnlyOverTheLobby() throws Exception {
		mainScreen.show();
		// Over the main screen the action must send nothing. Otherwise the next frame read would
		// not be the "8:" sent once the same choice is made over the lobby.
		new ReturnToMainAction(null).perform();
		LobbyScreen.getInstance().show();
		key(-6);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		assertSame(mainScreen, GameCanvas.currentScreen);
		assertEquals("8:", sent());
	}

	@Test
	public void storageListsItemsThenPlantsWithTheirInfo() throws Exception {
		FarmTest.load();
		// Command 76 with byte 1 and three shorts 1, 20 and 3. The storage's first entry is
		// expected to show quantity 3.
		handle(76, (byte) 1, (short) 1, (short) 20, (short) 3);
		key(-7);
		assertEquals("Bắp|Số lượng: 3|", info());
		key(Canvas.RIGHT);
		assertEquals("Bắp|Số lượng: 8|TK Nông trại: 7.000$|", info());
	}

	@Test
	public void avatarIsDrawnFromItsSpriteItems() {
		Player p = new Player();
		p.addItem(new ItemInstance((short) 1));
		int[] pixel = new int[1];
		// The sprite is drawn unflipped and then flipped, and the pixel at (30, 40) must match in
		// both. Only the low 24 bits are compared, so alpha is ignored.
		for (int flip = 0; flip < 2; flip++) {
			Image image = Image.createImage(60, 60);
			p.draw(image.getGraphics(), 30, 50, flip == 1);
			image.getRGB(pixel, 0, 1, 30, 40, 1, 1);
			assertEquals(0x3050C0 + (0x2F1B3D & 0x7F7F7F), pixel[0] & 0xFFFFFF);
		}
	}
}
