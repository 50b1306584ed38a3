/*
 * screen() builds the main screen with three icon entries. Each entry carries a MainMenu holding
 * its index, and perform dispatches on that index: 0 opens the lobby, 1 opens the player menu, and
 * any other value asks to confirm logout.
 */
package unnamed;

import main.GameCanvas;

/**
 * The main screen, and what its menu entries do: the lobby, the player, logout.
 */
public final class MainMenu implements Action {
	private final int choice;

	private MainMenu(int choice) {
		this.choice = choice;
	}

	public final void perform() {
		if (choice == 0)
			LobbyScreen.getInstance().show();
		else if (choice == 1)
			PlayerMenu.open();
		else
			LogoutAction.confirmLogout();
	}

	public static Screen screen() {
		Screen s = new Screen();
		s.title = "Trang chính";
		// The label order must match the indexes that perform checks.
		String[] labels = { "Khu vui chơi", "Nhân vật", "Đăng xuất" };
		for (int i = 0; i < labels.length; i++)
			s.menuItems.addElement(new IconMenuItem(GameCanvas.menu, labels[i], new MainMenu(i), i));
		s.lines.addElement("Phím trái: menu");
		return s;
	}
}
