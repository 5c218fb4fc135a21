package unnamed;

/**
 * Told by the video view when the video can't be played.
 */
public interface ServiceCallback {
	/**
	 * Takes no arguments, so the error codes are not passed on.
	 */
	void onVideoError();
}
