package unnamed;

/**
 * Listener for actions with video item
 */
public interface OnVideoActionListener {

    /**
     * Raises when user invoked action with item
     *
     * @param action Type of action
     * @param item   Item for action
     */
    public void onAction(CommentAction action, DbItemVideo item);

}
