package unnamed;

/**
 * Receives the answer and decline actions of the ringer's slider.
 */
public interface TouchUiCallback {
	/**
	 * Both return nothing, so the slider cannot learn whether the action succeeded.
	 */
	void onAnswer();
	void onDecline();
}
