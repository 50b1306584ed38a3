/*
 * Logs the player out and holds shared UI text tables, speech lines and flags. confirmLogout
 * passes a new LogoutAction to GameCanvas.confirm with a logout question. perform sets
 * GameMidlet.state to 8, detaches the GameService listener, stops the network session and resets
 * game data. It then disables the game view and empties the canvas messages, the chat panel and
 * the item image cache. The static block creates the random source, turns sound on and fills the
 * pet sayings, and showOutOfStock builds an alert around a name from menuTexts row 9.
 */
package unnamed;

import java.util.Random;

import main.GameMidlet;
import main.GameCanvas;

final class LogoutAction implements Action {
	/**
	 * UI text tables indexed by row, then column. showOutOfStock uses row 9, entries 3 and 4, as
	 * the prefix and suffix around a name.
	 */
	public static final String[][] menuTexts = new String[][] { { "Chăm sóc Cây trồng", "Chăm sóc Vật nuôi",
			"Tất cả trong 1", "Giới thiệu", "Sự kiện", "Đăng xuất", "Thoát" },
			{ "Chăm sóc nhanh", "Bón phân", "Thu hoạch", "Xới đất", "Gieo hạt" },
			{ "Chăm sóc nhanh", "Thuốc bổ" }, { "Sức sống 100%", "Sức sống 80%", "Sức sống 60%", "Sức sống 40%", "Sức sống 20%" }, {
					"Xới các ô đất không có cây",
					"Xới tất cả các ô đất" }, { "Sức khỏe 100%", "Sức khỏe 80%", "Sức khỏe 60%",
							"Sức khỏe 40%", "Sức khỏe 20%" },
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" },
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" },
			{ "Tính năng", "Tác giả" }, {
					"Bạn đang dùng phiên bản Avatar Preview 3 (Demo Menu) Các bạn chưa thể dùng các tính năng trên trong phiên bản này  Bạn vui lòng truy cập Http://gamesite.example để biết thêm chi tiết.",
					"\nCác phiên bản Preview mình chia sẻ miễn phí.\nVui lòng không chỉnh sửa đổi tên tác giả để mình sẵn lòng chia sẻ phiên bản tiếp theo.\n --oOo--\nPreview Team!",
					"Bạn không thể dùng chức năng này trong phiên bản Demo\nTruy cập Http://gamesite.example\nđể biết thêm chi tiết.", "Hết ",
					". Bạn hãy ra cửa hàng mua thêm.", " (Sắp hết)" }, { "Phân bón trung cấp",
							"Phân bón siêu cấp", "Phân bón giảm 15 phút", "Phân bón giảm 30 phút",
							"Phân bón giảm 60 phút", "Thức ăn thủy sản", "Thức ăn gia cầm", "Thức ăn gia súc",
							"Thưc ăn cho chó", "Thuốc cúm", "Thuốc tiêu chảy", "Thuốc bổ", "Thuốc diệt cỏ",
							"Thuốc trừ sâu" },
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "" } };
	/**
	 * Shared random source, created once in the static block.
	 */
	public static Random random;
	/**
	 * Starts as true.
	 */
	public static boolean soundEnabled;
	/**
	 * Fourteen short speech lines, fixed after the static block runs.
	 */
	public static final String[] petSayings;

	public static final int[] supplyIds;

	static {
		LogoutAction.random = new Random();
		LogoutAction.soundEnabled = true;
		petSayings = new String[] { "Haiz...", "Hic hic hic...", "Mĩm cười nè!", "Bí mật nhé!", "Ghét rùi!",
				"Hu hu hu...", "Ha ha ha...", "Chep chep chep...", "Ngại quá!", "Mày hả bưởi...", "Hun cái nà!",
				"Tới nhà mình chơi.", "Đang nhắn tin riêng...", "Kết bạn với mình nghe." };
		// One supply item id per name in menuTexts[10]. Both arrays hold 14 entries and must stay
		// the same length.
		supplyIds = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	@Override
	public void perform() {
		GameMidlet.state = 8;
		GameService.getInstance().listener = null;
		// The listener is dropped before the session is stopped, and local state is cleared only
		// after both.
		NetworkSession.getInstance().stop();
		GameData.getInstance().reset();
		GameView.getInstance().enabled = false;
		GameCanvas.messages.removeAllElements();
		ChatPanel.clear();
		ItemImages.clear();
	}

	public static final void confirmLogout() {
		// The new instance is the action handed to the confirmation prompt.
		GameCanvas.confirm("Bạn muốn đăng xuất?", new LogoutAction());
	}

	public static final void showOutOfStock(final String s) {
		// Example: for s = "Thuốc bổ" the alert reads "Hết Thuốc bổ. Bạn hãy ra cửa hàng mua
		// thêm."; a null s is printed as "null" by string concatenation.
		GameCanvas.alert(LogoutAction.menuTexts[9][3] + s + LogoutAction.menuTexts[9][4]);
	}
}
