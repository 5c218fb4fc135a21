package unnamed;

/**
 * Actions that can be raised on a video item; the click listeners pass one of these to the menu
 * manager.
 */
public enum CommentAction {

    /**
     * Watch video action
     */
    PREVIEW,
    /**
     * Download video action
     */
    DOWNLOAD,
    /**
     * Rate video action
     */
    RATE,
    CHECK,
    /**
     * Delete video action
     */
    DELETE,
    ADD_ADV,
    /**
     * Set tags of video action
     */
    SET_TAGS,
    /**
     * Block user of video action
     */
    BLOCK_USER,
    /**
     * Preview stream action
     */
    PREVIEW_STREAM

}
