/*
 * Closes the given menu by clearing visible and active, then runs MenuPanel.onClose if one is set.
 */
package unnamed;

final class ResetAction implements Action {
	private MenuPanel menu;

	ResetAction(MenuPanel menu) {
		this.menu = menu;
	}

	@Override
	public final void perform() {
		this.menu.visible = false;
		this.menu.active = false;
		if (MenuPanel.onClose != null)
			MenuPanel.onClose.perform();
	}
}
