package unnamed;

/**
 * Used as callback that can start actions when filter was chosen by user.
 */
public interface FilterCallback {

    /**
     * Raises when filter was chosen by user.
     *
     * @param query SQL query or empty string for default list.
     */
    public void onFilterChosen(String query);

}
