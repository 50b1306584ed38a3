/*
 * Shared base for every test class. startMidlet boots the emulator once, then blocks until the
 * client connects and polls until the canvas is current. The static fields then hold that one
 * connection, canvas and first screen for all subclasses. sent() decodes frames the client wrote,
 * in the layout of command byte, int length and body. message() and handle() build an incoming
 * message and pass it straight to PacketHandler.instance, so received messages never cross the
 * socket. key() turns game actions into key codes through the canvas.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;

import main.GameCanvas;
import main.GameMidlet;

/**
 * Starts the MIDlet once under MicroEmulator's headless host, its Server property pointing at a
 * socket of the tests', so that tests run through the program as it joins its parts and read the
 * frames it sends.
 */
public abstract class GameTest {
	static ServerSocket server;
	static DataInputStream fromClient;
	static DataOutputStream toClient;
	static GameCanvas canvas;
	static Screen mainScreen;

	@BeforeClass
	public static void startMidlet() throws Exception {
		// Every subclass inherits this @BeforeClass hook. Once GameMidlet.instance is set, later
		// classes return here and reuse the fields set by the first run instead of starting a
		// second MIDlet.
		if (GameMidlet.instance != null)
			return;
		// Port 0 lets the system pick a free port, which is written into the JAD so the MIDlet
		// connects here. The backlog of 1 fits the single client expected.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		File jad = File.createTempFile("game", ".jad");
		FileWriter w = new FileWriter(jad);
		w.write("Server: socket://localhost:" + server.getLocalPort() + "\n");
		w.close();
		org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", jad.getPath(), "main.GameMidlet" });
		// Blocks until the started MIDlet opens its connection.
		accept();
		// Polls up to 100 times, 20 ms apart (about 2 s), checking before each sleep. If the
		// canvas never becomes current, canvas stays null and later key() calls fail.
		for (int i = 0; i < 100 && canvas == null; i++, Thread.sleep(20))
			canvas = (GameCanvas) Display.getDisplay(GameMidlet.instance).getCurrent();
		// Captured right after start so tests can go back to the first screen with
		// mainScreen.show().
		mainScreen = GameCanvas.currentScreen;
	}

	static void accept() throws IOException {
		Socket client = server.accept();
		// A read in sent() that gets no frame within 5 s throws SocketTimeoutException instead of
		// hanging the test.
		client.setSoTimeout(5000);
		fromClient = new DataInputStream(client.getInputStream());
		toClient = new DataOutputStream(client.getOutputStream());
	}

	/** The next frame the client sent, as "command:body in hex". */
	static String sent() throws IOException {
		byte command = fromClient.readByte();
		byte[] body = new byte[fromClient.readInt()];
		fromClient.readFully(body);
		// The command is a signed byte, so 0xC0 prints as -64. Command 53 with body 00 03 01 gives
		// "53:000301".
		StringBuilder s = new StringBuilder(command + ":");
		for (byte b : body)
			s.append(String.format("%02x", b));
		return s.toString();
	}

	/** A game action (Canvas.UP, FIRE...) or a soft key (-6, -7) pressed on the canvas. */
	static void key(int key) {
		// Negative values are soft-key codes and pass through unchanged; game actions are mapped
		// to the canvas's key code for them.
		canvas.keyPressed(key < 0 ? key : canvas.getKeyCode(key));
	}

	/** A received message: the command, then a body of the fields given, written by their types. */
	static Message message(int command, Object... fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Object f : fields) {
			// The runtime type picks the encoding: Byte 1 byte, Short 2, Integer 4 big-endian,
			// Boolean 1, byte[] as is, anything else cast to String and written by writeUTF. A
			// bare int literal boxes to Integer, so callers cast with (byte) or (short) for
			// narrower fields.
			if (f instanceof Byte)
				out.writeByte((Byte) f);
			else if (f instanceof Short)
				out.writeShort((Short) f);
			else if (f instanceof Integer)
				out.writeInt((Integer) f);
			else if (f instanceof Boolean)
				out.writeBoolean((Boolean) f);
			else if (f instanceof byte[])
				out.write((byte[]) f);
			else
				out.writeUTF((String) f);
		}
		return new Message((byte) command, bytes.toByteArray());
	}

	static void handle(int command, Object... fields) throws IOException {
		PacketHandler.instance.handle(message(command, fields));
	}
}
