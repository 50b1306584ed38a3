/*
 * Wires the app together once: the canvas on the display, the message handlers with GameService as
 * PacketHandler's fallback and FarmPacketHandler as its listener, the main menu, and the canvas
 * loop thread. The connection comes last, so the handlers exist before any message can arrive.
 * destroyApp stops the session.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameService;
import unnamed.MainMenu;
import unnamed.NetworkSession;
import unnamed.PacketHandler;
import unnamed.FarmPacketHandler;
import unnamed.Player;
import unnamed.RoomScreen;
import unnamed.Stats;

/**
 * Starts the game: the canvas with the main screen, the message handlers, and the connection to
 * the server in the app property Server (default socket://localhost:19128). Nothing logs in: the
 * local player is id 0 until the server's messages say more.
 */
public final class GameMidlet extends MIDlet {
	public static Player player = new Player();
	public static Stats stats = new Stats();
	public static int state;
	public static GameMidlet instance;
	private GameCanvas canvas;

	protected final void startApp() {
		// startApp runs again after a pause, and this guard keeps it from making a second canvas
		// and loop thread.
		if (canvas != null)
			return;
		instance = this;
		canvas = new GameCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		PacketHandler.init();
		FarmPacketHandler.register();
		PacketHandler.instance.fallback = GameService.getInstance();
		PacketHandler.gameScreen = RoomScreen.getInstance();
		MainMenu.screen().show();
		new Thread(canvas).start();
		String server = getAppProperty("Server");
		NetworkSession.getInstance().connect(server == null ? "socket://localhost:19128" : server);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		NetworkSession.getInstance().stop();
	}
}
