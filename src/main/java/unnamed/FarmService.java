/*
 * One shared writer: beginPacket starts the message, the fields follow in the order below, and
 * send puts it out.
 */
package unnamed;

final class FarmService extends PacketWriter {
	private static final FarmService instance = new FarmService();

	static FarmService getInstance() {
		return instance;
	}

	/** Command -64: int farm, byte plot, short item. */
	final void useItem(int farmId, int plot, int itemId) {
		beginPacket((byte) -64);
		writeInt(farmId);
		writeByte(plot);
		writeShort(itemId);
		send();
	}
}
