/*
 * Ignores its handler argument; perform only calls GameCanvas.goBack().
 */
package unnamed;

import main.GameCanvas;

/**
 * After the kick alert: leaves the table for the previous screen.
 */
final class KickedAction implements Action {
	KickedAction(PacketHandler handler) {
	}

	public final void perform() {
		GameCanvas.goBack();
	}
}
