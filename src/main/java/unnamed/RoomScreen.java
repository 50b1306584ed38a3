/*
 * Keeps the current table in static fields that enter, addPlayer, removePlayer, setTurn and the
 * other setters fill in. players is indexed by seat, and a Player with id -1 marks an empty seat;
 * those methods keep playerCount equal to the number of occupied seats. update spreads the seats
 * evenly across the width and ticks each one. paint draws the occupied seats, their bubbles, the
 * money change and the chat panel.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The table: its seats in a row (an empty seat blank), the host, who is ready and whose turn it
 * is. Its menu reloads the table and opens the other players' menus. Most of its state is static.
 */
public final class RoomScreen extends Screen {
	private static final RoomScreen instance = new RoomScreen();
	/**
	 * started becomes true at the first turn and nothing here clears it; playing is cleared by
	 * enter and by showResult.
	 */
	static boolean started;
	static boolean playing;
	static int playerCount;
	/**
	 * roomId and tableId stay -1 until enter; isCurrentTable compares against them.
	 */
	static byte roomId = -1;
	static byte tableId = -1;
	static int hostId;
	/**
	 * turnId is -1 when no turn is set; enter resets it.
	 */
	static int turnId = -1;
	static Vector players = new Vector();
	/**
	 * The bubble follows the seat of moneyPlayerId until it finishes.
	 */
	private static ChatBubble moneyBubble;
	private static int moneyPlayerId;
	private int bet;

	public static RoomScreen getInstance() {
		return instance;
	}

	final void enter(byte room, byte table, int host, int bet, Vector seats) {
		roomId = room;
		tableId = table;
		hostId = host;
		turnId = -1;
		playing = false;
		this.bet = bet;
		// The caller's vector is kept, not copied, so later seat changes write into it.
		players = seats;
		playerCount = 0;
		// Occupied seats are counted, so seats with ids 5, -1 and 9 give 2.
		for (int i = 0; i < seats.size(); i++)
			if (((Player) seats.elementAt(i)).id != -1)
				playerCount++;
		title = "Phòng " + room + " - Bàn " + table;
	}

	final void setMode(int mode) {
		lines.removeAllElements();
		lines.addElement("Cược " + GameCanvas.formatMoney(bet) + "$, kiểu " + mode);
	}

	final void addPlayer(int seat, Player player) {
		// Pads the vector with empty seats up to the index: seat 3 on a two-seat vector adds empty
		// seats 2 and 3, then fills seat 3.
		while (players.size() <= seat)
			players.addElement(emptySeat());
		// The count grows only when an empty seat is filled, so replacing a seated player leaves
		// it unchanged.
		if (((Player) players.elementAt(seat)).id == -1)
			playerCount++;
		players.setElementAt(player, seat);
	}

	final void showResult(String text) {
		playing = false;
		GameCanvas.alert(text);
	}

	final void setTurn(int id) {
		turnId = id;
		started = playing = true;
	}

	static boolean isCurrentTable(byte room, byte table) {
		return room == roomId && table == tableId;
	}

	static Player findPlayer(int id) {
		for (int i = 0; i < players.size(); i++) {
			Player p = (Player) players.elementAt(i);
			// id -1 never matches, so an empty seat is never returned.
			if (p.id == id && id != -1)
				return p;
		}
		return null;
	}

	/** The text goes over the player and into the chat log, which opens the chat panel. */
	static void showChat(int id, String text) {
		Player p = findPlayer(id);
		if (p != null) {
			p.bubble = new ChatBubble(text);
			GameCanvas.messages.addElement(p.label + ": " + text);
			if (ChatPanel.instance == null)
				ChatPanel.instance = new ChatPanel();
		}
	}

	static void removePlayer(int id) {
		Player p = findPlayer(id);
		if (p != null) {
			// The seat stays in place as an empty Player, so the other seat indexes do not shift.
			players.setElementAt(emptySeat(), players.indexOf(p));
			playerCount--;
		}
	}

	static void setHost(int id) {
		hostId = id;
	}

	static void setReady(int id, boolean ready) {
		Player p = findPlayer(id);
		if (p != null)
			p.ready = ready;
	}

	static void showMoneyChange(int id, int change) {
		moneyPlayerId = id;
		// Positive changes get a "+" prefix; zero and negative changes get none.
		moneyBubble = new ChatBubble((change > 0 ? "+" : "") + GameCanvas.formatMoney(change) + "$");
	}

	/** Asks the server for the current table again (request 8). */
	static void reload() {
		GameService.getInstance().request(8);
	}

	private static Player emptySeat() {
		// An empty seat is a fresh Player whose id is set to -1.
		Player p = new Player();
		p.id = -1;
		return p;
	}

	public final void update() {
		int n = players.size();
		for (int i = 0; i < n; i++) {
			Player p = (Player) players.elementAt(i);
			// Seat i of n sits at the centre of the i-th of n equal columns, two thirds of the way
			// down: width 240 and 3 seats give x = 40, 120 and 200.
			p.setPosition((2 * i + 1) * GameCanvas.width / (2 * n), GameCanvas.height * 2 / 3);
			p.tick();
			if (moneyBubble != null && p.id == moneyPlayerId)
				moneyBubble.update(p.x, p.y + 40 * ScreenInfo.scale);
		}
		// The bubble is cleared only after the loop, so it has already moved on this frame.
		if (moneyBubble != null && moneyBubble.isFinished())
			moneyBubble = null;
	}

	public final void paint(Graphics g) {
		super.paint(g);
		for (int i = 0; i < players.size(); i++) {
			Player p = (Player) players.elementAt(i);
			if (p.id != -1) {
				p.draw(g, p.x, p.y, false);
				GameCanvas.font.drawString(g, p.label, p.x, p.y + 2, Graphics.TOP | Graphics.HCENTER);
				// The host shows "Chủ" even when ready.
				GameCanvas.font.drawString(g, p.id == hostId ? "Chủ" : p.ready ? "Sẵn sàng" : "", p.x, p.y + 14, Graphics.TOP | Graphics.HCENTER);
				if (p.id == turnId)
					GameCanvas.font.drawString(g, "Lượt", p.x, p.y - 44 * ScreenInfo.scale, Graphics.TOP | Graphics.HCENTER);
			}
		}
		// A second pass, so every Player.paint, empty seats included, lands over all the figures
		// and labels drawn in the first pass.
		for (int i = 0; i < players.size(); i++)
			((Player) players.elementAt(i)).paint(g);
		if (moneyBubble != null)
			moneyBubble.paint(g);
		if (ChatPanel.instance != null)
			ChatPanel.instance.paint(g);
	}

	public final void keyPressed(int key) {
		if (key == -6) {
			// The menu is rebuilt on every left soft key press, so it lists the current occupants
			// minus empty seats and the local player; super.keyPressed then shows it.
			menuItems.removeAllElements();
			menuItems.addElement(new MenuItem("Tải lại", new ReloadAction(this)));
			for (int i = 0; i < players.size(); i++) {
				Player p = (Player) players.elementAt(i);
				if (p.id != -1 && p.id != main.GameMidlet.player.id)
					menuItems.addElement(new MenuItem(p.label, new PlayerMenu(p)));
			}
		}
		// Every key reaches Screen.keyPressed, so -7 goes back.
		super.keyPressed(key);
	}
}
