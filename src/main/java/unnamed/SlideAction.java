/*
 * Action awaited when the slide animation ends: none, answer or decline.
 */
package unnamed;

public enum SlideAction {

    NONE,
    ANSWER,
    DECLINE

}
