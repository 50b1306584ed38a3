/*
 * Holds only an item's name, as a plain mutable record.
 */
package unnamed;

final class ItemInfo {
	String name;
}
