package unnamed;

import com.amazon.aws.gui.VideoListActivity;

/**
 * Runs a text query under the title fixed at construction.
 */
public final class TextCallbackListener implements QueryCallback {
	
	final VideoListActivity activity;
	private final String title;

	public TextCallbackListener(VideoListActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public final void onText(String text) {
		VideoListActivity.runQuery(activity, text, title);
	}

}
