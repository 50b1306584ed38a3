/*
 * One stock line: item id, display name and count held.
 */
package unnamed;

final class Stock {
	int itemId;
	String name;
	int quantity;
}
