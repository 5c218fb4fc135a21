package unnamed;

/**
 * Video source enum to conditionally assign the video for display during
 * run-time.
 *
 */
public enum VideoSource {
    /**
     * Chooses which assigned video is shown for a call.
     */
    SELECTED_CONTACT,// Video assigned to a the particular caller
    DEFAULT_VIDEO,   // Application-wide default video
    UNKNOWN_VIDEO,   // Video for unrecognized phone numbers
}
