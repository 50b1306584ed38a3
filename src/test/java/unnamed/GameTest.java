package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;

import main.GameMidlet;

/**
 * Starts the MIDlet once under MicroEmulator's headless host (no server listens), so that tests
 * run through the program as it joins its parts.
 */
public abstract class GameTest {
	@BeforeClass
	public static void startMidlet() throws Exception {
		if (GameMidlet.instance == null) {
			org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "main.GameMidlet" });
			while (main.GameCanvas.currentScreen == null)
				Thread.sleep(10);
		}
	}

	/** A received message: the command, then the body written by the fields given. */
	static Message message(int command, Object... fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		for (Object f : fields) {
			if (f instanceof Byte) out.writeByte((Byte) f);
			else if (f instanceof Short) out.writeShort((Short) f);
			else if (f instanceof Integer) out.writeInt((Integer) f);
			else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
			else out.writeUTF((String) f);
		}
		return new Message((byte) command, bytes.toByteArray());
	}
}
