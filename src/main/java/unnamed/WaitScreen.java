/*
 * A text-only Screen with a fixed title and no menu entries.
 */
package unnamed;

/**
 * Shown while the server's next list is awaited.
 */
final class WaitScreen extends Screen {
	private static final WaitScreen instance = new WaitScreen();

	private WaitScreen() {
		title = "Xin chờ";
	}

	static WaitScreen getInstance() {
		return instance;
	}
}
