/*
 * One farm plot's state, owner id and growth stage.
 */
package unnamed;

final class Plot {
	byte state;
	int ownerId;
	byte growthStage;
}
