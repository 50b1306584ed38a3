/*
 * One room's id, player count and status byte.
 */
package unnamed;

final class RoomInfo {
	byte id;
	byte playerCount;
	byte status;
}
