package unnamed;

/**
 * Used to report an error to the screen that started a background load.
 */
public interface ErrorCallback {

    /**
     * Raises when a load fails.
     *
     * @param message text to show to the user
     */
    public void onError(String message);

}
