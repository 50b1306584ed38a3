/*
 * Acts only while the lobby screen is current: it goes back one screen and sends request code 8 to
 * the game service.
 */
package unnamed;

import main.GameCanvas;

final class ReturnToMainAction implements Action {
    ReturnToMainAction(PlayerMenu menu) {
    }

    public final void perform() {
        if (GameCanvas.currentScreen == LobbyScreen.getInstance()) {
            GameCanvas.goBack();
            GameService.getInstance().request(8);
        }

    }
}
