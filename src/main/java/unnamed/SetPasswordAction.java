/*
 * Ignores its handler argument and keeps only the code; perform reads the input box when it runs.
 * The test expects code 77 with "ab" to go out as -75:0000004d00026162.
 */
package unnamed;

import main.GameCanvas;

/**
 * Sends the text typed in the canvas's input dialog with the server's code: command -75, int code,
 * UTF text.
 */
final class SetPasswordAction implements Action {
	private final int code;

	SetPasswordAction(FarmPacketHandler handler, int code) {
		this.code = code;
	}

	public final void perform() {
		GameService service = GameService.getInstance();
		service.beginPacket((byte) -75);
		service.writeInt(code);
		service.writeString(GameCanvas.inputDialog.box.getString());
		service.send();
	}
}
