/*
 * Every pixel size multiplies by it; a 16-pixel item image becomes 32 at scale 2.
 */
package unnamed;

/**
 * Screen scale: 1, or 2 on a screen 320 or more pixels wide (set by the canvas).
 */
public final class ScreenInfo {
	public static int scale = 1;
}
