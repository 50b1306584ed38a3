/*
 * Holds no state; open only sends the bodyless request through GameService.request.
 */
package unnamed;

/**
 * Asks the server for the event list (request 63); its answer is a list, 6 or 7.
 */
final class EventScreen {
	static void open() {
		GameService.getInstance().request(63);
	}
}
