/*
 * Base for building outgoing packets. beginPacket starts a new Message for one command, and the
 * write methods append fields to its writer. send hands the packet to the shared NetworkSession
 * and then calls cleanup on it. Calls must follow that order, since every write targets the
 * current packet. Write errors are printed and otherwise ignored.
 */
package unnamed;

import java.io.IOException;

public class PacketWriter {
    /**
     * The session is fetched once, when the writer is created.
     */
    private NetworkSession session = NetworkSession.getInstance();
    protected Message packet;

    protected final void writeInt(int value) {
        try {
            this.packet.writer().writeInt(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeByte(int value) {
        try {
            this.packet.writer().writeByte(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeShort(int value) {
        try {
            this.packet.writer().writeShort(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void writeString(String value) {
        try {
            this.packet.writer().writeUTF(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void send() {
        this.session.send(this.packet);
        this.packet.cleanup();
    }

    public final void beginPacket(byte command) {
        this.packet = new Message(command);
    }
}
