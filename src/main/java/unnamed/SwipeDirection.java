/*
 * Four swipe directions: up and down vertically, and either way horizontally.
 */
package unnamed;

public enum SwipeDirection {

    UP,
    DOWN,
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT

}
