/*
 * connect records the address and starts a thread. That thread opens the connection and reads
 * frames in a loop until an IOException ends it, then stops the session if it still owns the
 * socket. send and stop are synchronized on the session, so two writes cannot interleave and
 * closing waits for a send in progress.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server. A frame, both ways, is a command byte, an int length and
 * that many bytes of body. Received frames are handed, in order, to MessageRouter's handler on
 * the session's own thread.
 */
public final class NetworkSession implements Runnable {
	private static final NetworkSession instance = new NetworkSession();
	private String address;
	private StreamConnection socket;
	private DataInputStream in;
	private DataOutputStream out;

	public static NetworkSession getInstance() {
		return instance;
	}

	public final void connect(String address) {
		this.address = address;
		new Thread(this).start();
	}

	public final void run() {
		StreamConnection c = null;
		try {
			c = (StreamConnection) Connector.open(address);
			in = c.openDataInputStream();
			out = c.openDataOutputStream();
			// socket is set only after both streams are open, so a stop() before then closes
			// nothing.
			socket = c;
			while (true) {
				byte command = in.readByte();
				// The body is sized from the length field: bytes 05 00000003 followed by three
				// bytes give command 5 and a three-byte body.
				byte[] body = new byte[in.readInt()];
				in.readFully(body);
				MessageRouter.getInstance().handler.handle(new Message(command, body));
			}
		} catch (IOException e) {
			System.out.println("Mất kết nối " + address + ": " + e.getMessage());
		}
		// The session is torn down only if no later connect has replaced socket, so an old thread
		// ending cannot close a newer connection.
		if (socket == c)
			stop();
	}

	final synchronized void send(Message message) {
		// The message is dropped silently before the streams open or after stop, since out is null
		// then.
		if (out == null)
			return;
		try {
			byte[] body = message.body();
			out.writeByte(message.command);
			out.writeInt(body.length);
			out.write(body);
			out.flush();
		} catch (IOException e) {
			System.out.println("Không gửi được: " + e.getMessage());
		}
	}

	/** Closes the connection, which ends the reading thread. */
	public final synchronized void stop() {
		try {
			if (socket != null) {
				in.close();
				out.close();
				socket.close();
			}
		} catch (IOException e) {
		}
		socket = null;
		// Clearing out turns every later send into a no-op.
		out = null;
	}
}
