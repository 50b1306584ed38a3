package unnamed;

import main.GameCanvas;

final class AddFriendAction implements Action {
    private final Player friend;

    AddFriendAction(PlayerMenu menu, Player friend) {
        this.friend = friend;
    }

    public final void run() {
        // The current screen is captured before the chat panel is hidden, so it can be restored
        // after the request.
        Screen previous = ScreenManager.getInstance().getScreen(ScreenManager.getInstance().currentIndex);
        if (ChatPanel.instance != null) {
            ChatPanel.hide();
            ChatPanel.clear();
        }

        FriendService.getInstance().addFriend(this.friend.id, true);
        ScreenManager.getInstance().setScreen(previous);
        GameCanvas.alert("Kết bạn với " + ((Mover) this.friend).name + ".");
    }
}
