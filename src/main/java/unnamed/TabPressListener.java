/*
 * Receives the id of a tab when it is pressed and when released.
 */
package unnamed;

public interface TabPressListener {
	void onTabPressed(int id);
	void onTabReleased(int id);
}
