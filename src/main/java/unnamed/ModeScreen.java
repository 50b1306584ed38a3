/*
 * Stores the mode in TableListScreen's static field, then sends request 6.
 */
package unnamed;

/**
 * Sets the mode of the next table and asks for the rooms (request 6).
 */
final class ModeScreen {
	static void open(int mode) {
		TableListScreen.mode = mode;
		GameService.getInstance().request(6);
	}
}
