/*
 * One shared set of flags: GameCanvas checks enabled before updating or painting the screen, while
 * dirty and busy are plain fields, with busy also set through setBusy.
 */
package unnamed;

/**
 * State of the game view: dirty when the table changed, busy while waiting for the server,
 * enabled until logout (then the canvas stops updating and drawing the game).
 */
public final class GameView {
	private static final GameView instance = new GameView();
	boolean dirty;
	boolean busy;
	public boolean enabled = true;

	public static GameView getInstance() {
		return instance;
	}

	final void setBusy(boolean busy) {
		this.busy = busy;
	}
}
