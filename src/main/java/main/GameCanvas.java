/*
 * Keeps the UI's shared state in statics, so any class changes screen or opens a dialog by a
 * static call. run, on its own thread, updates the current screen and repaints about every 50 ms
 * while GameView is enabled. paint layers the screen, the visible menu and the dialog over a black
 * fill.
 */
package main;

import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.DialogScreen;
import unnamed.GameFont;
import unnamed.GameView;
import unnamed.InputDialog;
import unnamed.MenuPanel;
import unnamed.Screen;
import unnamed.ScreenInfo;

/**
 * The game's one canvas. A loop updates and repaints the current screen; the open menu and the
 * dialog are painted over it. Keys go to the dialog, else the open menu, else the screen, as the
 * soft key codes -6 and -7 or as game actions.
 */
public final class GameCanvas extends Canvas implements Runnable {
	public static Screen currentScreen;
	private static final Stack history = new Stack();
	public static final MenuPanel menu = new MenuPanel();
	public static final GameFont font = new GameFont();
	public static final Vector messages = new Vector();
	public static final InputDialog inputDialog = new InputDialog();
	public static DialogScreen dialog;
	public static int width = 176, height = 220;

	public GameCanvas() {
		setFullScreenMode(true);
		// Called directly so width, height and ScreenInfo.scale hold the full-screen size from
		// construction on.
		sizeChanged(getWidth(), getHeight());
	}

	protected final void sizeChanged(int w, int h) {
		width = w;
		height = h;
		// Scale is 2 from 320 pixels wide, else 1, so a 240-wide canvas keeps 1.
		ScreenInfo.scale = w >= 320 ? 2 : 1;
	}

	/** Makes s the current screen; the one it replaces goes on the history for goBack. */
	public static void setScreen(Screen s) {
		// Nothing is pushed for the first screen or when s is already current, so repeated calls
		// leave no duplicate to go back to.
		if (currentScreen != null && currentScreen != s)
			history.push(currentScreen);
		currentScreen = s;
	}

	public static void goBack() {
		if (!history.empty())
			currentScreen = (Screen) history.pop();
	}

	public static void confirm(String text, Action action) {
		dialog = new DialogScreen(text, action, DialogScreen.CONFIRM);
	}

	public static void alert(String text) {
		alert(text, null);
	}

	public static void alert(String text, Action action) {
		dialog = new DialogScreen(text, action, DialogScreen.ALERT);
	}

	public static void showWaiting(String text) {
		dialog = new DialogScreen(text, null, DialogScreen.WAITING);
	}

	public static void closeDialog() {
		dialog = null;
	}

	/** 1234567 gives "1.234.567". */
	public static String formatMoney(int value) {
		String digits = String.valueOf(Math.abs(value));
		StringBuffer b = new StringBuffer(value < 0 ? "-" : "");
		for (int i = 0; i < digits.length(); i++) {
			// A dot goes before digit i when the digits left are a multiple of three: for 1234567
			// (7 digits) dots fall before i=1 and i=4, giving 1.234.567.
			if (i > 0 && (digits.length() - i) % 3 == 0)
				b.append('.');
			b.append(digits.charAt(i));
		}
		return b.toString();
	}

	public final void run() {
		while (true) {
			try {
				if (currentScreen != null && GameView.getInstance().enabled)
					currentScreen.update();
			} catch (RuntimeException e) {
				// A failing update is printed and the loop goes on, so one bad frame doesn't stop
				// the game.
				e.printStackTrace();
			}
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		if (currentScreen != null && GameView.getInstance().enabled)
			currentScreen.paint(g);
		if (menu.visible)
			menu.paint(g);
		if (dialog != null)
			dialog.paint(g);
	}

	public final void keyPressed(int code) {
		// Soft key codes -6 and -7 stay raw because dialogs and screens test them; every other
		// code becomes a game action.
		int key = code == -6 || code == -7 ? code : getGameAction(code);
		if (dialog != null)
			dialog.keyPressed(key);
		else if (menu.visible)
			menu.keyPressed(key);
		else if (currentScreen != null)
			currentScreen.keyPressed(key);
	}
}
