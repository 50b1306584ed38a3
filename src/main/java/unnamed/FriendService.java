/*
 * One shared writer for the friend message; add goes out as byte 1, otherwise 0.
 */
package unnamed;

final class FriendService extends PacketWriter {
	private static final FriendService instance = new FriendService();

	static FriendService getInstance() {
		return instance;
	}

	/** Command 40: int player id, boolean add. */
	final void addFriend(int id, boolean add) {
		beginPacket((byte) 40);
		writeInt(id);
		writeByte(add ? 1 : 0);
		send();
	}
}
