/*
 * One table's seats, lock and playing flags and bet, with betText already formatted.
 */
package unnamed;

final class TableInfo {
	byte id;
	byte playerCount;
	byte capacity;
	boolean locked;
	boolean playing;
	int bet;
	String betText;
}
