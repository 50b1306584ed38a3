/*
 * Adds the stored player as a friend, then restores the screen that was current beforehand and
 * shows an alert naming that player.
 */
package unnamed;

import main.GameCanvas;

final class AddFriendAction implements Action {
    private final Player friend;

    AddFriendAction(PlayerMenu menu, Player friend) {
        this.friend = friend;
    }

    public final void perform() {
        // Captured before the chat panel is hidden and cleared, so that the same screen can be put
        // back after the friend request is sent.
        Screen previous = GameCanvas.currentScreen;
        if (ChatPanel.instance != null) {
            ChatPanel.hide();
            ChatPanel.clear();
        }

        FriendService.getInstance().addFriend(this.friend.id, true);
        GameCanvas.setScreen(previous);
        GameCanvas.alert("Kết bạn với " + this.friend.label + ".");
    }
}
