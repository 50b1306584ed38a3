/*
 * A placed farm object: its type, its position and a status byte.
 */
package unnamed;

final class MapObject {
	short typeId;
	int x;
	int y;
	byte status;
}
