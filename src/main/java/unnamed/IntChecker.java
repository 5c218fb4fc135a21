/*
 * Declares a package-private contract with two boolean tests on an int.
 */
package unnamed;

interface IntChecker {
	boolean accepts(int value);

	boolean rejects(int value);
}
