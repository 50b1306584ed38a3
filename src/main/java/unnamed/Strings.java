/*
 * Holds shared label text; only the first two labels end in a colon and a space.
 */
package unnamed;

final class Strings {
	/** Attack, defense and grade labels of the player info panel and the item details. */
	static final String[] statLabels = { "Tấn công: ", "Phòng thủ: ", "Phẩm chất" };
}
