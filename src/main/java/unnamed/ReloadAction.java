package unnamed;

final class ReloadAction implements Action {
    /**
     * The screen argument is not kept; run only calls the static reload.
     */
    ReloadAction(RoomScreen screen) {
    }

    public final void run() {
        RoomScreen.reload();
    }
}
