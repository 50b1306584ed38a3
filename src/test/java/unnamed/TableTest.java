/*
 * Feeds table and room messages straight to PacketHandler and checks the screens, seats, bubbles
 * and dialogs they produce. It also checks the requests sent back over the socket. enter() is
 * shared with PlayerTest.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class TableTest extends GameTest {
	/** Room 1, table 2, host 7, bet 5000: the local player (0), an empty seat, the host. */
	static void enter() throws Exception {
		// The empty seat is written as its id -1 alone, while the two filled seats each carry an
		// id, a name, money and further fields. The tests read back money 900 and level 3 for id
		// 0.
		handle(8, (byte) 1, (byte) 2, 7, 5000, 0, "Tôi", 900, (byte) 1, (short) 1, 3, false, (short) 5, -1, 7, "Chủ", 2000,
				(byte) 0, 1, false, (short) 2);
	}

	@Test
	public void roomListShowsARoomALine() throws Exception {
		// Eight single bytes, expected to give two rooms of four bytes each.
		handle(6, (byte) 1, (byte) 12, (byte) 0, (byte) 1, (byte) 2, (byte) 30, (byte) 0, (byte) 2);
		assertSame(RoomListScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals("[Phòng 1: 12 người, trạng thái 1, Phòng 2: 30 người, trạng thái 2]", GameCanvas.currentScreen.lines.toString());
	}

	@Test
	public void tableListUnpacksCountsFlagsAndBet() throws Exception {
		// A count and a capacity share one byte. The expected text reads 0x42 as 2 of 4 and 0x21
		// as 1 of 2, with the count in the low nibble. Bets print with dot thousands, so 25000
		// becomes 25.000$.
		handle(7, (byte) 4, (byte) 1, (byte) 0x42, (byte) 1, 1000, (byte) 2, (byte) 0x21, (byte) 6, 25000);
		assertSame(TableListScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals("[Bàn 1: 2/4 [khóa] 1.000$, Bàn 2: 1/2 [đang chơi] 25.000$]", GameCanvas.currentScreen.lines.toString());
	}

	@Test
	public void enterShowsSeatsHostReadyAndTheModeChosen() throws Exception {
		enter();
		assertSame(RoomScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals(-1, ((Player) RoomScreen.players.elementAt(1)).id);
		assertTrue(RoomScreen.findPlayer(7).ready);
		assertFalse(RoomScreen.findPlayer(0).ready);
		assertEquals(900, GameMidlet.player.getMoney());
		assertEquals(3, GameMidlet.player.level);
		assertEquals("[Cược 5.000$, kiểu 60]", GameCanvas.currentScreen.lines.toString());
		// Choosing mode 1 sends request 6. After the next enter() the table line shows kind 61
		// instead of 60.
		ModeScreen.open(1);
		assertEquals("6:", sent());
		enter();
		// Reset before the check. The lines were built during enter() and still show 61, while
		// later tests start again from mode 0.
		TableListScreen.mode = 0;
		assertEquals("[Cược 5.000$, kiểu 61]", GameCanvas.currentScreen.lines.toString());
	}

	@Test
	public void joinReadyTurnAndLeaveWithANewHost() throws Exception {
		enter();
		// Player 9 takes seat 1, which enter() left empty.
		handle(12, (byte) 1, 9, "Khách", 300, (byte) 0, 2, (short) 0);
		handle(16, 9, true);
		assertTrue(RoomScreen.findPlayer(9).ready);
		handle(19, (byte) 1, (byte) 2, 9);
		assertEquals(9, RoomScreen.turnId);
		// When 9 leaves with 7 staying host, no dialog opens and seat 1 is empty again. When host
		// 7 leaves with 0 as the new host, the local player takes over and sees the win alert.
		handle(14, 9, 7);
		assertNull(GameCanvas.dialog);
		assertEquals(-1, ((Player) RoomScreen.players.elementAt(1)).id);
		handle(14, 7, 0);
		assertEquals("Đối thủ thoát. Bạn thắng", StartTest.dialogText());
		assertEquals(0, RoomScreen.hostId);
		GameCanvas.closeDialog();
	}

	@Test
	public void chatShowsABubbleForTheCurrentTableOnlyThatFollowsAndGoes() throws Exception {
		enter();
		// Table 3 is not the current table 2, so no bubble is made.
		handle(9, (byte) 1, (byte) 3, 7, "Khác bàn");
		assertNull(RoomScreen.findPlayer(7).bubble);
		handle(9, (byte) 1, (byte) 2, 7, "Xin chào");
		ChatBubble bubble = RoomScreen.findPlayer(7).bubble;
		assertEquals("Xin chào", bubble.text);
		GameCanvas.currentScreen.update();
		// After an update the bubble sits 45 pixels above its player.
		assertEquals(RoomScreen.findPlayer(7).y - 45, bubble.y);
		// Moving the start 5 s back is expected to make the next update remove the bubble.
		bubble.start -= 5000;
		GameCanvas.currentScreen.update();
		assertNull(RoomScreen.findPlayer(7).bubble);
	}

	@Test
	public void kickEmptiesTheSeatAndTheLocalPlayerLeavesAfterTheAlert() throws Exception {
		mainScreen.show();
		enter();
		handle(11, (byte) 1, (byte) 2, 7);
		assertNull(RoomScreen.findPlayer(7));
		assertNull(GameCanvas.dialog);
		// Kicking id 7 empties that seat silently. Kicking the local player, id 0, shows an alert
		// whose dismissal leads back to mainScreen.
		handle(11, (byte) 1, (byte) 2, 0);
		assertEquals("Bạn bị đuổi.", StartTest.dialogText());
		key(Canvas.FIRE);
		assertSame(mainScreen, GameCanvas.currentScreen);
	}

	@Test
	public void moneyChangeShowsTextAndChangeButNotForZeroOrStrangers() throws Exception {
		enter();
		// A change of 0 and a change for id 99, who is not seated, both leave no bubble.
		handle(52, (byte) 1, (byte) 2, 7, 0, "Không");
		handle(52, (byte) 1, (byte) 2, 99, 100, "Ai");
		assertNull(RoomScreen.findPlayer(7).bubble);
		// -500 applied to 2000 gives 1500. Below, +250 applied to the local player's 900 gives
		// 1150.
		handle(52, (byte) 1, (byte) 2, 7, -500, "Thua");
		assertEquals(1500, RoomScreen.findPlayer(7).getMoney());
		assertEquals("Thua", RoomScreen.findPlayer(7).bubble.text);
		handle(52, (byte) 1, (byte) 2, 0, 250, "Thắng");
		assertEquals(1150, GameMidlet.player.getMoney());
	}

	@Test
	public void subcommandsOfSixtyOneOpenTheirScreenAndWaitForTheNextList() throws Exception {
		// Subcommand 2 opens no dialog, while 3 sends "62:" and 7 sends "63:". Subcommand 5 sends
		// "6:" and shows the wait dialog, which FIRE does not close; only the next table list,
		// command 7, does.
		handle(61, (byte) 2);
		assertNull(GameCanvas.dialog);
		handle(61, (byte) 3);
		assertEquals("62:", sent());
		handle(61, (byte) 7);
		assertEquals("63:", sent());
		handle(61, (byte) 5);
		assertEquals("6:", sent());
		assertSame(WaitScreen.getInstance(), GameCanvas.currentScreen);
		assertEquals("Xin chờ", StartTest.dialogText());
		key(Canvas.FIRE);
		assertNotNull(GameCanvas.dialog);
		handle(7, (byte) 1);
		assertNull(GameCanvas.dialog);
	}

	@Test
	public void aShortMessageIsDroppedAndTheNextHandled() throws Exception {
		// One byte is too short for the enter layout. The message is expected to be dropped
		// without blocking the next one, which still shows its room list.
		handle(8, (byte) 1);
		handle(6, (byte) 3, (byte) 0, (byte) 0, (byte) 0);
		assertEquals("[Phòng 3: 0 người, trạng thái 0]", GameCanvas.currentScreen.lines.toString());
	}

	@Test
	public void tableMenuReloadsAndOpensTheOtherPlayersMenu() throws Exception {
		enter();
		// The table menu has two items. The first reloads with "8:", and the second opens a menu
		// for the other player whose second entry is "Kết bạn"; -7 then closes it.
		key(-6);
		assertEquals(2, GameCanvas.menu.items.size());
		key(Canvas.FIRE);
		assertEquals("8:", sent());
		key(-6);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		assertEquals("Kết bạn", ((MenuItem) GameCanvas.menu.items.elementAt(1)).label);
		key(-7);
	}
}
