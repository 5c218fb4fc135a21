package unnamed;

/**
 * Receives a complete select query built from the user's filter.
 */
public interface QueryCallback {

    /**
     * Raises when the query is ready to run.
     *
     * @param text the select query
     */
    public void onText(String text);

}
