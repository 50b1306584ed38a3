/*
 * Two int fields with no logic; both start at zero.
 */
package unnamed;

/**
 * The local player's attack bonus, flat and in percent.
 */
public final class Stats {
	int bonus;
	int bonusPercent;
}
