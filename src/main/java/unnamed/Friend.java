/*
 * One entry of the -67 friend list; FarmScreen counts any non-zero status as online.
 */
package unnamed;

final class Friend {
	int id;
	byte onlineStatus;
}
