/*
 * Decodes incoming room and table messages and applies them to the room list, table list and game
 * screens. init installs the shared instance as the router's handler. handle switches on the
 * command number, reads payload fields in a fixed order from message.reader(), and updates static
 * screen state. Any command not listed here goes to fallback. Any exception while reading or
 * applying a message is printed and the rest of that message is skipped, so changes made before
 * the failure stay in place.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;
import main.GameMidlet;

public final class PacketHandler implements MessageHandler {
    public static PacketHandler instance = new PacketHandler();
    /**
     * Receives every command not handled here, so it must be set before such a message arrives.
     */
    public MessageHandler fallback;
    /**
     * Must be set before table, join, leave-during-play or turn messages arrive, since those cases
     * call it without a null check.
     */
    public static RoomScreen gameScreen;

    public static void init() {
        MessageRouter.getInstance().handler = instance;
    }

    public final void handle(Message message) {
        try {
            switch(message.command) {
                case 6: {
                    Vector rooms = new Vector();

                    // Each room record holds four bytes: id, player count, one byte that is read
                    // and ignored, and status. Records are read until the payload is exhausted.
                    while(message.reader().available() > 0) {
                        RoomInfo room = new RoomInfo();
                        room.id = message.reader().readByte();
                        room.playerCount = message.reader().readByte();
                        message.reader().readByte();
                        room.status = message.reader().readByte();
                        rooms.addElement(room);
                    }

                    GameCanvas.closeDialog();
                    RoomListScreen.getInstance().setItems(rooms);
                    RoomListScreen.getInstance().show();
                    return;
                }
                case 7: {
                    Vector tables = new Vector();
                    // The room id comes once, before all table records.
                    byte roomId = message.reader().readByte();

                    while(message.reader().available() > 0) {
                        TableInfo table = new TableInfo();
                        table.id = message.reader().readByte();
                        // low nibble: players, high nibble: capacity
                        int counts = message.reader().readUnsignedByte();
                        // The byte is read unsigned, so a capacity of 8 or more stays positive.
                        // For example, 66 gives 66 % 16 = 2 players and 66 / 16 = 4 seats.
                        table.playerCount = (byte)(counts % 16);
                        table.capacity = (byte)(counts / 16);
                        // Bit 0 marks a locked table and bit 1 a table in play; for example, flags
                        // 3 sets both.
                        int flags = message.reader().readUnsignedByte();
                        table.locked = (flags & 1) != 0;
                        table.playing = (flags & 2) != 0;
                        table.bet = message.reader().readInt();
                        table.betText = GameCanvas.formatMoney(table.bet) + "$";
                        tables.addElement(table);
                    }

                    GameCanvas.closeDialog();
                    TableListScreen.getInstance().roomId = roomId;
                    TableListScreen.getInstance().setItems(tables);
                    TableListScreen.getInstance().show();
                    return;
                }
                case 8: {
                    byte roomId = message.reader().readByte();
                    byte tableId = message.reader().readByte();
                    int hostId = message.reader().readInt();
                    int bet = message.reader().readInt();
                    Vector players = new Vector();

                    // Each seat record starts with a player id. An id of -1 marks an empty seat
                    // and ends the record. Otherwise the record continues with name, money, item
                    // count and that many item ids, then level, ready flag and avatar id, in that
                    // order.
                    while(message.reader().available() > 0) {
                        Player entry = new Player();
                        entry.id = message.reader().readInt();
                        if (entry.id != -1) {
                            entry.setName(message.reader().readUTF());
                            entry.setMoney(message.reader().readInt());
                            byte itemCount = message.reader().readByte();

                            for(int i = 0; i < itemCount; ++i) {
                                entry.addItem(new ItemInstance(message.reader().readShort()));
                            }

                            int level = message.reader().readInt();
                            entry.setLevel(level);
                            entry.ready = message.reader().readBoolean();
                            // The local player's level and money are copied from their own seat
                            // record.
                            if (entry.id == GameMidlet.player.id) {
                                GameMidlet.player.setLevel(level);
                                GameMidlet.player.setMoney(entry.getMoney());
                            }

                            entry.avatarId = message.reader().readShort();
                        } else {
                            // empty seat
                            entry.setName("");
                        }

                        players.addElement(entry);
                    }

                    gameScreen.enter(roomId, tableId, hostId, bet, players);
                    GameView.getInstance().dirty = true;
                    RoomScreen.started = false;
                    int size = players.size();

                    // The host is marked ready whatever ready flag was sent for it.
                    for(int i = 0; i < size; ++i) {
                        Player entry = (Player)players.elementAt(i);
                        if (entry.id == hostId) {
                            entry.ready = true;
                        }

                        if (entry.id == GameMidlet.player.id) {
                            GameMidlet.player.setMoney(entry.getMoney());
                        }
                    }

                    // TableListScreen.mode 0 selects game-screen mode 60; any other value selects
                    // 61.
                    if (TableListScreen.mode == 0) {
                        gameScreen.setMode(60);
                    } else {
                        gameScreen.setMode(61);
                    }

                    gameScreen.show();
                    GameView.getInstance().setBusy(false);
                    GameCanvas.closeDialog();
                    return;
                }
                case 9: {
                    byte roomId = message.reader().readByte();
                    byte tableId = message.reader().readByte();
                    int playerId = message.reader().readInt();
                    String text = message.reader().readUTF();
                    // Chat addressed to a table other than the current one is dropped.
                    if (RoomScreen.isCurrentTable(roomId, tableId)) {
                        RoomScreen.showChat(playerId, text);
                    }
                    return;
                }
                case 11: {
                    byte roomId = message.reader().readByte();
                    byte tableId = message.reader().readByte();
                    int playerId = message.reader().readInt();
                    if (RoomScreen.isCurrentTable(roomId, tableId)) {
                        RoomScreen.removePlayer(playerId);
                        if (playerId == GameMidlet.player.id) {
                            // A kick of the local player also shows an alert whose action is a
                            // KickedAction built with this handler.
                            GameCanvas.alert("Bạn bị đuổi.", new KickedAction(this));
                        }
                    }
                    return;
                }
                case 12: {
                    Player joined = new Player();
                    // A join record has the seat first, then the same fields as a command 8 seat
                    // record but without the ready flag. The new player always starts not ready,
                    // with state 0.
                    byte seat = message.reader().readByte();
                    joined.id = message.reader().readInt();
                    joined.setName(message.reader().readUTF());
                    joined.setMoney(message.reader().readInt());
                    byte itemCount = message.reader().readByte();

                    for(int i = 0; i < itemCount; ++i) {
                        joined.addItem(new ItemInstance(message.reader().readShort()));
                    }

                    joined.state = 0;
                    joined.setLevel(message.reader().readInt());
                    joined.avatarId = message.reader().readShort();
                    joined.ready = false;
                    GameView.getInstance().dirty = true;
                    gameScreen.addPlayer(seat, joined);
                    return;
                }
                case 14: {
                    int leftId = message.reader().readInt();
                    int newHostId = message.reader().readInt();
                    // The count is checked before the leaver is removed, so 2 means the leaver was
                    // the only other player in a game in progress.
                    if (RoomScreen.playing && RoomScreen.playerCount == 2) {
                        gameScreen.showResult("Đối thủ thoát. Bạn thắng");
                    }

                    GameView.getInstance().dirty = true;
                    RoomScreen.removePlayer(leftId);
                    RoomScreen.setHost(newHostId);
                    return;
                }
                case 16: {
                    int playerId = message.reader().readInt();
                    boolean ready = message.reader().readBoolean();
                    // Only the local player's own ready update closes the open dialog; every
                    // update changes the seat's ready state.
                    if (playerId == GameMidlet.player.id) {
                        GameCanvas.closeDialog();
                    }

                    RoomScreen.setReady(playerId, ready);
                    return;
                }
                case 19: {
                    byte roomId = message.reader().readByte();
                    byte tableId = message.reader().readByte();
                    int playerId = message.reader().readInt();
                    if (RoomScreen.isCurrentTable(roomId, tableId)) {
                        gameScreen.setTurn(playerId);
                    }
                    return;
                }
                // Room and table bytes are read but not checked against the current table. A zero
                // change or an unknown player does nothing, text included. Otherwise the change is
                // added, so money 500 with change -200 leaves 300. The result is copied to the
                // local player if the update concerns them.
                case 52: {
                    message.reader().readByte();
                    message.reader().readByte();
                    int playerId = message.reader().readInt();
                    int change = message.reader().readInt();
                    String text = message.reader().readUTF();
                    Player target = RoomScreen.findPlayer(playerId);
                    if (change != 0 && target != null) {
                        target.setMoney(target.getMoney() + change);
                        if (GameMidlet.player.id == playerId) {
                            GameMidlet.player.setMoney(target.getMoney());
                        }

                        RoomScreen.showChat(playerId, text);
                        RoomScreen.showMoneyChange(playerId, change);
                    }
                    return;
                }
                case 61:
                    // The sub-code picks the screen: 1 and 5 open the mode screen with 1 and 0, 3
                    // opens options, and 7 opens events. Any other value returns before the
                    // waiting screen is shown.
                    switch(message.reader().readByte()) {
                        case 1:
                            ModeScreen.open(1);
                            break;
                        case 3:
                            OptionScreen.open();
                            break;
                        case 5:
                            ModeScreen.open(0);
                            break;
                        case 7:
                            EventScreen.open();
                            break;
                        default:
                            return;
                    }

                    GameCanvas.showWaiting("Xin chờ");
                    WaitScreen.getInstance().show();
                    return;
                default:
                    this.fallback.handle(message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
