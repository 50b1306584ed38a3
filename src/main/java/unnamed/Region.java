/*
 * A rectangle in unscaled pixels; ItemModel multiplies it by the scale.
 */
package unnamed;

final class Region {
	int x;
	int y;
	int width;
	int height;
}
