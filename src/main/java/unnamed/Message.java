/*
 * A message wraps either an outgoing body, written lazily through writer(), or an incoming body,
 * read through reader(). body() returns the written bytes, and cleanup drops every stream.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message: a command and a body. writer() builds the body of a message to send; reader()
 * reads the body of a received one.
 */
public final class Message {
	public final byte command;
	private ByteArrayOutputStream body;
	private DataOutputStream writer;
	private DataInputStream reader;

	public Message(byte command) {
		this.command = command;
	}

	/**
	 * This constructor is used for received messages; only reader is set, so body() returns an
	 * empty array.
	 */
	Message(byte command, byte[] body) {
		this.command = command;
		reader = new DataInputStream(new ByteArrayInputStream(body));
	}

	public final DataOutputStream writer() {
		if (writer == null)
			writer = new DataOutputStream(body = new ByteArrayOutputStream());
		return writer;
	}

	public final DataInputStream reader() {
		return reader;
	}

	final byte[] body() {
		// When writer() was never called, or after cleanup, the body is an empty array, so the
		// frame goes out with length 0.
		return body == null ? new byte[0] : body.toByteArray();
	}

	public final void cleanup() {
		body = null;
		writer = null;
		reader = null;
	}
}
