package unnamed;

/**
 * The values of one upload, as the upload dialog collected them.
 */
public final class UploadParams {
	public final String caption;
	public final String filePath;
	public final long fileSize;
	public final String[] tags;
	public final int score;
	public final String comment;

	/**
	 * Only built through UploadRequest.build in this package. The tags array is stored as given,
	 * not copied.
	 */
	UploadParams(String caption, String filePath, long fileSize, String[] tags, int score, String comment) {
		this.caption = caption;
		this.filePath = filePath;
		this.fileSize = fileSize;
		this.tags = tags;
		this.score = score;
		this.comment = comment;
	}
}
