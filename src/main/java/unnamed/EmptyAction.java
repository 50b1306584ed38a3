/*
 * An Action whose perform does nothing; the owner argument is not kept.
 */
package unnamed;

final class EmptyAction implements Action {
	EmptyAction(DialogScreen owner) {
	}

	@Override
	public final void perform() {
	}
}
