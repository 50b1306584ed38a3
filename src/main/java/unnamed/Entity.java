/*
 * A bare x and y position as public fields, with no behaviour of its own.
 */
package unnamed;

public class Entity {
	public int x;
	public int y;
}
