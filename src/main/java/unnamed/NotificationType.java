package unnamed;

/**
 * An enum with type of currently active notification
 * 
 */
public enum NotificationType {
	/**
	 * Chooses between download and upload icons and texts in createNotification.
	 */
	UPLOAD, DOWNLOAD
}
