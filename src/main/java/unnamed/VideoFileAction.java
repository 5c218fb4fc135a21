/*
 * Lists five actions, one for each ItemClickListener callback.
 */
package unnamed;

enum VideoFileAction {
    SELECT_VIDEO_FILE,
    CREATE_VIDEO_FILE,
    DELETE_VIDEO_FILE,
    PREVIEW_VIDEO,
    MORE_OPTIONS;
}
