/*
 * Kinds of top-video list a widget can show, each with its caption string resource.
 */
package unnamed;

public enum TopVideoType {
	
	DOWNLOADS(StringRes.aws_windget_topDownloads), RATED(StringRes.aws_windget_topRates), NEW(StringRes.aws_windget_newAdded);
	
	public int captionResId;

	private TopVideoType(int captionResId) {
		this.captionResId = captionResId;
	}

}
