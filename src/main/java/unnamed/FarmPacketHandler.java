/*
 * Decodes farm messages and hands their values to Farm, FarmScreen, GameService and the input
 * dialog. GameService.handle forwards each message that PacketHandler leaves to its fallback, and
 * register makes this the listener it forwards to. Each case reads packet.reader() in the sender's
 * field order and calls into state only after its reads. A message cut short by an exception
 * therefore changes nothing, except where GameService reads the body itself.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

/**
 * One shared listener. register installs it on GameService, replacing whatever listener was set.
 */
public final class FarmPacketHandler implements MessageListener {
	private static FarmPacketHandler instance;

	public static void register() {
		GameService.getInstance().listener = instance;
	}

	static {
		// Made in the static block, which runs before register's body, so register never installs
		// null.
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
					// -75 carries an int that SetPasswordAction receives along with this handler.
					int code = packet.reader().readInt();
					main.GameCanvas.inputDialog.show("\u0110\u1eb7t m\u1eadt kh\u1ea9u", new SetPasswordAction(this, code), TextField.ANY);
					// Making it the canvas dialog holds keys back from the menu and screen, since
					// an InputDialog is a WAITING dialog, until its commandAction closes it.
					main.GameCanvas.dialog = main.GameCanvas.inputDialog;
					return;
				}

				case -74: {
					MapObject object = new MapObject();
					object.typeId = packet.reader().readShort();
					// Positions arrive in tile units and 24 converts them to pixels, so byte 3
					// gives x = 72.
					object.x = 24 * packet.reader().readByte();
					object.y = 24 * packet.reader().readByte();
					Farm.getInstance().addObject(object);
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
					byte hasList = packet.reader().readByte();
					byte status = -1;
					short friendId = 0;
					Vector<Friend> friends = null;
					// A nonzero hasList means a friend list follows. Zero means a short then a
					// byte, and friends stays null.
					if (hasList != 0) {
						friends = new Vector<Friend>();
						short count = packet.reader().readShort();
						// A negative count gives an empty list.
						for (int i = 0; i < count; i++) {
							Friend friend = new Friend();
							friend.id = packet.reader().readInt();
							friend.onlineStatus = packet.reader().readByte();
							friends.addElement(friend);
						}
					} else {
						friendId = packet.reader().readShort();
						status = packet.reader().readByte();
					}

					// friends is null exactly when hasList is zero, which makes updateFriends
					// apply the status to one id.
					Farm.getInstance().updateFriends(hasList, status, friendId, friends);
					return;
				}

				case -66: {
					MapObject object = new MapObject();
					object.typeId = packet.reader().readShort();
					// Unlike -74 and -65, these coordinates are stored as received, without the 24
					// scaling.
					object.x = packet.reader().readByte();
					object.y = packet.reader().readByte();
					Farm.getInstance().updateObject(object);
					return;
				}

				case -65: {
					byte farm = packet.reader().readByte();
					int experience = packet.reader().readInt();
					// The read order must match the sender: farm, experience, the growth stages (a byte
					// each), petHealth, the objects, then the products read by GameService.readList.
					short count = packet.reader().readShort();
					// A negative count throws here, and the catch below drops the message before
					// anything changes.
					short[] growthStages = new short[count];
					for (int i = 0; i < count; i++) {
						growthStages[i] = packet.reader().readByte();
					}

					byte petHealth = packet.reader().readByte();
					Vector<MapObject> objects = new Vector<MapObject>();
					count = packet.reader().readShort();
					for  (int i = 0; i < count; i++) {
						MapObject object = new MapObject();
						object.typeId = packet.reader().readShort();
						// Tile units to pixels, as in -74.
						object.x = packet.reader().readByte() * 24;
						object.y = packet.reader().readByte() * 24;
						object.status = packet.reader().readByte();
						objects.addElement(object);
					}
					Vector products = GameService.readList(packet);
					// The screen is reset only after the whole packet has been parsed.
					FarmScreen.reset();
					// Together with the reset just above, this replaces the old farm's message,
					// plots, objects and products with the new ones.
					Farm.getInstance().load(farm, experience, growthStages, petHealth, objects, products);
					return;
				}

				case -46: {
					short index = packet.reader().readShort();
					String text = packet.reader().readUTF();
					// Stocks read before this keep the name they copied.
					Farm.getInstance().setText(index, text);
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
					// The body is a single UTF string that replaces FarmScreen's message line.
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
			// IOExceptions and runtime errors such as a bad index are printed alike; the message
			// is dropped and the listener stays installed.
			e.printStackTrace();
		}
	}
}
