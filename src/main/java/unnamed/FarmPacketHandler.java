package unnamed;

import java.util.Vector;

/**
 * One shared listener. register installs it on GameService, replacing whatever listener was set.
 */
public final class FarmPacketHandler implements MessageListener {
	private static FarmPacketHandler instance;

	public static void register() {
		GameService.getInstance().listener = instance;
	}

	static {
		instance = new FarmPacketHandler();
	}

	/**
	 * Dispatches on packet.command. Unknown commands are ignored, and any exception while reading
	 * is printed, not rethrown.
	 */
	public final void handlePacket(Message packet) {
		try {
			switch (packet.command) {
				case -75: {
					int code = packet.reader().readInt();
					main.GameCanvas.inputDialog.show("\u0110\u1eb7t m\u1eadt kh\u1ea9u", (new SetPasswordAction(this, code)), 0);
					main.GameCanvas.dialog = main.GameCanvas.inputDialog;
					return;
				}

				case -74: {
					MapObject d = new MapObject();
					d.typeId = packet.reader().readShort();
					// Positions arrive in tile units and 24 converts them to pixels, so byte 3
					// gives x = 72.
					d.x = 24 * packet.reader().readByte();
					d.y = 24 * packet.reader().readByte();
					Farm.getInstance().addObject(d);
					return;
				}

				case -73: {
					short petId = packet.reader().readShort();
					int imageSize = packet.reader().readInt();
					// The length is checked against the remaining bytes before allocating, so a
					// negative or oversized value drops the packet.
					if (imageSize < 0 || imageSize > packet.reader().available()) {
						return;
					}
					byte[] imageData = new byte[imageSize];
					packet.reader().read(imageData);
					Farm.getInstance().setImage(imageData, petId);
					return;
				}

				case -67: {
					byte value1 = packet.reader().readByte();
					byte value2 = -1;
					short value3 = 0;
					Vector<Friend> vector = null;
					// A nonzero value1 means a friend list follows. Zero means a short then a
					// byte, and vector stays null.
					if (value1 != 0) {
						vector = new Vector<Friend>();
						short count = packet.reader().readShort();
						for (int i = 0; i < count; i++) {
							Friend friend = new Friend();
							friend.id = packet.reader().readInt();
							friend.onlineStatus = packet.reader().readByte();
							vector.addElement(friend);
						}
					} else {
						value3 = packet.reader().readShort();
						value2 = packet.reader().readByte();
					}

					Farm.getInstance().updateFriends(value1, value2, value3, vector);
					return;
				}

				case -66: {
					MapObject d = new MapObject();
					d.typeId = packet.reader().readShort();
					// Unlike -74 and -65, these coordinates are stored as received, without the 24
					// scaling.
					d.x = packet.reader().readByte();
					d.y = packet.reader().readByte();
					Farm.getInstance().updateObject(d);
					return;
				}

				case -65: {
					byte value1 = packet.reader().readByte();
					int value2 = packet.reader().readInt();
					Vector<MapObject> vector;
					short count;
					short[] array = null;
					// The read order must match the sender: value1, value2, a byte-per-entry
					// array, value3, the object list, then the list read by GameService.readList.
					array = new short[count = packet.reader().readShort()];
					for (int i = 0; i < count; i++) {
						array[i] = packet.reader().readByte();
					}

					byte value3 = packet.reader().readByte();
					vector = new Vector<MapObject>();
					count = packet.reader().readShort();
					for  (int i = 0; i < count; i++) {
						MapObject d = new MapObject();
						d.typeId = packet.reader().readShort();
						d.x = packet.reader().readByte() * 24;
						d.y = packet.reader().readByte() * 24;
						d.status = packet.reader().readByte();
						vector.addElement(d);
					}
					Vector vector2 = GameService.readList(packet);
					// The screen is reset only after the whole packet has been parsed.
					FarmScreen.reset();
					Farm.getInstance().load(value1, value2, array, value3, vector, vector2);
					return;
				}

				case -46: {
					short index = packet.reader().readShort();
					String sound = packet.reader().readUTF();
					Farm.getInstance().setText(index, sound);
					return;
				}

				case -43: {
					// Each level is a name followed by its from and to ints.
					LevelInfo[] levels = new LevelInfo[packet.reader().readShort()];
					for (int i = 0; i < levels.length; i++) {
						levels[i] = new LevelInfo();
						levels[i].name = packet.reader().readUTF();
						levels[i].from = packet.reader().readInt();
						levels[i].to = packet.reader().readInt();
					}
					Farm.getInstance().setLevels(levels);
					return;
				}

				case 51: {
					FarmScreen.handleMessage(packet);
					return;
				}

				// Commands 54 and 76 share one handler, as do 55 and 77.
				case 54: {
					GameService.handleListMessage(packet);
					return;
				}

				case 55: {
					GameService.handleUpdateMessage(packet);
					return;
				}

				case 76: {
					GameService.handleListMessage(packet);
					return;
				}

				case 77: {
					GameService.handleUpdateMessage(packet);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
