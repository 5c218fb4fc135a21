package unnamed;

/**
 * Collects the values of one upload; tags, score and comment are optional.
 */
public final class UploadRequest {
	private final String caption;
	private final String filePath;
	private final long fileSize;
	/**
	 * Left null and 0 unless set; build passes them through unchanged.
	 */
	public String[] tags;
	public int score;
	private String comment;

	public UploadRequest(String caption, String filePath, long fileSize) {
		this.caption = caption;
		this.filePath = filePath;
		this.fileSize = fileSize;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Each call makes a new UploadParams sharing the same tags array.
	 */
	public final UploadParams build() {
		return new UploadParams(caption, filePath, fileSize, tags, score, comment);
	}
}
