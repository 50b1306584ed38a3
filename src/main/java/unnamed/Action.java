/*
 * One callback with no arguments or result, run by menus, dialogs and the input box.
 */
package unnamed;

/**
 * What a menu entry or a dialog key does.
 */
public interface Action {
	void perform();
}
