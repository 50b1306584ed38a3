/*
 * Only sends request 62 through GameService; it shows nothing itself.
 */
package unnamed;

/**
 * Asks the server for the option list (request 62); its answer is a list, 6 or 7.
 */
final class OptionScreen {
	static void open() {
		GameService.getInstance().request(62);
	}
}
