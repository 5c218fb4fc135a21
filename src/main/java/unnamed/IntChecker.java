package unnamed;

/**
 * Implementations should keep rejects and accepts consistent for the same value.
 */
interface IntChecker {
	boolean accepts(int i);

	boolean rejects(int i);
}
