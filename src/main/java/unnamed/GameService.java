/*
 * One shared instance writes requests through PacketWriter and reads the list and update bodies
 * that FarmPacketHandler passes on. Lists replace Farm.supplies, StorageScreen.items or the
 * player's items; updates change one account slot or one plot in place.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.GameMidlet;

/**
 * The game's requests, and the fallback for messages that PacketHandler doesn't know: they go to
 * listener while one is set.
 */
public final class GameService extends PacketWriter implements MessageHandler {
	private static final GameService instance = new GameService();
	/**
	 * Null until FarmPacketHandler.register; while it is null, handle drops every message.
	 */
	MessageListener listener;

	public static GameService getInstance() {
		return instance;
	}

	public final void handle(Message message) {
		if (listener != null)
			listener.handlePacket(message);
	}

	/** A message with no body: 6 asks for the rooms, 8 for the current table. */
	final void request(int command) {
		// The command byte is the whole message.
		beginPacket((byte) command);
		send();
	}

	/** Command 53: short item, byte where (0 thrown away, 1 into the chest). */
	final void dropItem(int itemId, int where) {
		beginPacket((byte) 53);
		writeShort(itemId);
		writeByte(where);
		send();
	}

	/** short count, then per stock short item id and short quantity; names come from Farm's item texts. */
	static Vector readList(Message m) throws IOException {
		Vector list = new Vector();
		// A negative count gives an empty list.
		for (int n = m.reader().readShort(); n > 0; n--) {
			Stock stock = new Stock();
			stock.itemId = m.reader().readShort();
			stock.quantity = m.reader().readShort();
			stock.name = Farm.getItemInfo(stock.itemId).name;
			list.addElement(stock);
		}
		return list;
	}

	/** byte kind: 0 the farm's supplies, 1 the storage (both a readList), 2 the local player's items. */
	static void handleListMessage(Message m) throws IOException {
		byte kind = m.reader().readByte();
		if (kind == 0)
			Farm.supplies = readList(m);
		else if (kind == 1)
			StorageScreen.items = readList(m);
		else if (kind == 2) {
			// Items are cleared before reading, so a message cut short leaves a partial list.
			GameMidlet.player.items.removeAllElements();
			for (int n = m.reader().readShort(); n > 0; n--) {
				ItemInstance item = new ItemInstance(m.reader().readShort());
				item.wear = m.reader().readByte();
				item.note = m.reader().readUTF();
				GameMidlet.player.addItem(item);
			}
		}
	}

	/**
	 * byte kind: 0 an account (byte index, int id, int balance), 1 a plot (byte index, byte state,
	 * int owner, byte growth stage).
	 */
	static void handleUpdateMessage(Message m) throws IOException {
		byte kind = m.reader().readByte();
		byte index = m.reader().readByte();
		if (kind == 0) {
			// index picks the same slot in accountIds, which holds two, and in the player's
			// accounts.
			Farm.getInstance().accountIds[index] = m.reader().readInt();
			GameMidlet.player.accounts[index] = m.reader().readInt();
		} else if (kind == 1) {
			// index counts plots in the order the last -65 load sent their growth stages.
			Plot plot = (Plot) Farm.plots.elementAt(index);
			plot.state = m.reader().readByte();
			plot.ownerId = m.reader().readInt();
			plot.growthStage = m.reader().readByte();
		}
	}
}
