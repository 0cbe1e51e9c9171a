package app.flags;

/**
 * Holds two mutable flags.
 */
public final class FlagPair {

	/**
	 * Both flags start false and can be changed freely after construction.
	 */
	public boolean firstFlag;

	public boolean secondFlag;
}
