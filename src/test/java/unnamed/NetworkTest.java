/*
 * Checks that frames on the socket reach MessageRouter's handler in arrival order. Also checks
 * that a fallback message reaches the listener only while one is set, and that each service call
 * writes exactly one frame.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class NetworkTest extends GameTest {
	@Test
	public void framesReachTheRoutersHandlerInOrder() throws Exception {
		Vector got = new Vector();
		MessageHandler real = MessageRouter.getInstance().handler;
		// The router's handler is swapped for one that records "command:int". It is restored
		// before the assert, so a failing check still leaves the real handler in place for other
		// tests.
		MessageRouter.getInstance().handler = m -> {
			try {
				got.addElement(m.command + ":" + m.reader().readInt());
			} catch (java.io.IOException e) {
				got.addElement(e);
			}
		};
		// Each frame is command 100+i, length 4 and the int i*1000, the same layout that sent()
		// reads.
		for (int i = 1; i <= 2; i++) {
			toClient.writeByte(100 + i);
			toClient.writeInt(4);
			toClient.writeInt(i * 1000);
		}
		toClient.flush();
		// Frames are handled on another thread, so this waits up to 2 s for both.
		for (int i = 0; i < 200 && got.size() < 2; i++)
			Thread.sleep(10);
		MessageRouter.getInstance().handler = real;
		assertEquals("[101:1000, 102:2000]", got.toString());
	}

	@Test
	public void fallbackHandsOnToTheListenerOnlyWhileOneIsSet() throws Exception {
		handle(51, "Chào");
		assertEquals("Chào", FarmScreen.message);
		GameService.getInstance().listener = null;
		handle(51, "Tạm biệt");
		FarmPacketHandler.register();
		// With the listener cleared, message 51 must not replace the text, so it stays "Chào" even
		// after register().
		assertEquals("Chào", FarmScreen.message);
	}

	@Test
	public void requestsLeaveAsOneFrameEach() throws Exception {
		GameService.getInstance().request(6);
		GameService.getInstance().dropItem(3, 1);
		FarmService.getInstance().useItem(7, 2, 12);
		FriendService.getInstance().addFriend(5, true);
		// Frames come back in call order. "-64:0000000702000c" reads as int 7, byte 2, short 12
		// for useItem(7, 2, 12). "40:0000000501" reads as int 5, then true.
		assertEquals("6:", sent());
		assertEquals("53:000301", sent());
		assertEquals("-64:0000000702000c", sent());
		assertEquals("40:0000000501", sent());
	}
}
