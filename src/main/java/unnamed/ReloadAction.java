package unnamed;

final class ReloadAction implements Action {
    /**
     * The screen argument is not kept; perform only calls the static reload.
     */
    ReloadAction(RoomScreen screen) {
    }

    public final void perform() {
        RoomScreen.reload();
    }
}
