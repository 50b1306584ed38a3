/*
 * A level's name and the from and to bounds of its range.
 */
package unnamed;

final class LevelInfo {
	String name;
	int from;
	int to;
}
